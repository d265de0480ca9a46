/*
 * Resumable computation step that exposes its context and takes its result as an Object.
 */
package coroutines;

public interface Continuation<T> {
    ContinuationContext getContext();

    void resumeWith(Object obj);
}

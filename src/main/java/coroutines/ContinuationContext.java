/*
 * Context of keyed elements that can be folded over, looked up by key, reduced by key or combined
 * with another context.
 */
package coroutines;

import functions.Function2;

public interface ContinuationContext {
    Object fold(Object initial, Function2 operation);

    ContextElement get(ContextKey key);

    ContinuationContext minusKey(ContextKey key);

    ContinuationContext plus(ContinuationContext context);
}

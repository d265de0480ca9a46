/*
 * Declares one abstract hook that subclasses implement to return a Throwable.
 */
package app.concurrent.failure;

public abstract class FailureAccessor {
    public abstract Throwable tryInternalFastPathGetFailure();
}

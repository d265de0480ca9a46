/*
 * Resumption state for exportSettings that keeps the resumed result and label, then calls
 * exportSettings again on the same repository, passing itself.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link UserSettingsRepository#exportSettings}.
 */
public final class StoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSettingsRepository repository;

    public StoreContinuation(UserSettingsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Setting bit 31 leaves the low bits alone: a label of 1 becomes -2147483647, and its low
        // bits still read 1.
        return this.repository.exportSettings(this);
    }
}

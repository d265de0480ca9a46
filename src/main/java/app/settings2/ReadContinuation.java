/*
 * Resumption state for loadUserSettings that keeps a saved repository reference, the resumed
 * result and the label, then calls loadUserSettings again with itself.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link UserSettingsRepository#loadUserSettings}.
 */
public final class ReadContinuation extends ContinuationImpl {
    /**
     * Unlike the final repository field, savedRepository is public and can be reassigned between
     * suspensions.
     */
    public UserSettingsRepository savedRepository;
    public Object result;
    public int label;
    public final UserSettingsRepository repository;

    public ReadContinuation(UserSettingsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadUserSettings(this);
    }
}

/*
 * Resumption state for readSetting that keeps a key, the resumed result and the label, then calls
 * readSetting again with itself.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link UserSettingsRepository#readSetting}.
 */
public final class KeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final UserSettingsRepository repository;

    public KeyContinuation(UserSettingsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // On re-entry the key argument is null; the key field is this object's own copy.
        return this.repository.readSetting(null, this);
    }
}

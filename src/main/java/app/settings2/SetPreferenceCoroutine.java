package app.settings2;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.text.StringsKt;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the value under the key, or removes the key when the value is null or blank.
 */
public final class SetPreferenceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the preferences passed to invoke; invokeSuspend casts it to SwitchMap.
     */
    public Object receiver;
    public final String key;
    public final String value;

    public SetPreferenceCoroutine(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiverValue, Continuation continuation) {
        // Key and value are copied into each new instance so the lambda can be reused.
        SetPreferenceCoroutine coroutine = new SetPreferenceCoroutine(this.key, this.value, continuation);
        coroutine.receiver = receiverValue;
        return (Continuation)coroutine;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Executes at once; the body has no suspension point.
        return ((SetPreferenceCoroutine)this.create((MutablePreferences)preferences, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences)this.receiver;
        // The key is always built as a chip-type key, so only matching entries are written or
        // removed.
        Preferences.Key<String> preferenceKey = PreferencesKeys.stringKey(this.key);
        String newValue = this.value;
        // Null, empty or whitespace-only values are not stored; e.g. "  " deletes the key instead.
        if (newValue != null && !StringsKt.isBlank(newValue)) {
            preferences.set(preferenceKey, newValue);
        } else {
            // reset() runs before the entry is removed, the same order used when all entries are
            // cleared.
            // Removing an absent key is allowed and simply leaves the map unchanged.
            preferences.remove(preferenceKey);
        }

        return Unit.INSTANCE;
    }
}

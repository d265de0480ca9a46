/*
 * Suspend lambda that takes a MutablePreferences receiver, clears every entry in it without
 * suspending and finishes with Unit.
 */
package app.settings2;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Removes every stored preference.
 */
public final class ClearAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public ClearAllCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create builds a fresh instance of arity 2 on each call and stores the receiver there, so
        // one template can run against many preference objects.
        ClearAllCoroutine coroutine = new ClearAllCoroutine(2, continuation);
        coroutine.receiver = value;
        return (Continuation)coroutine;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // invoke casts the receiver, builds that fresh instance and runs its body at once with
        // Unit as the incoming result; an argument that is not a MutablePreferences fails the
        // cast.
        return ((ClearAllCoroutine)this.create((MutablePreferences)preferences, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any entry is touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences)this.receiver;
        preferences.clear();
        return Unit.INSTANCE;
    }
}

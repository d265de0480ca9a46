/*
 * Suspend lambda that runs a stored Function1 block on a SwitchMap receiver without suspending and
 * finishes with Unit.
 */
package app.settings2;

import app.switchmap.SwitchMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs the given block on the preferences.
 */
public final class InvokeCoroutine extends SuspendLambda implements Function2 {
    public Object receiver;
    public final Function1 block;

    public InvokeCoroutine(Function1 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies the same block into a new instance and attaches the receiver there, so the
        // template itself stays unbound and reusable.
        InvokeCoroutine coroutine = new InvokeCoroutine(this.block, continuation);
        coroutine.receiver = value;
        return (Continuation)coroutine;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // invoke casts the receiver to SwitchMap, builds the bound instance and runs its body
        // immediately with Unit as the result.
        return ((InvokeCoroutine)this.create((SwitchMap)preferences, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the block runs, and the block's own return
        // value is discarded.
        ResultKt.throwOnFailure(result);
        SwitchMap preferences = (SwitchMap)this.receiver;
        this.block.invoke(preferences);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sets a shared Compose boolean state to true when run; it never suspends, and
 * Compose readers of that state see the change.
 */
package app.whatsnew;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkShownCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState<Boolean> state;

    public MarkShownCoroutine(MutableState<Boolean> bundle, Continuation continuation) {
        super(2, continuation);
        this.state = bundle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkShownCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A new instance from create runs on each invoke, and the state is set synchronously
        // before Unit is returned.
        MarkShownCoroutine continuation2 = (MarkShownCoroutine) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only ever writes true; nothing here resets the flag, so running it twice still leaves it
        // true.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

package app.catalog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClockReadCoroutine extends SuspendLambda implements Function2 {
    public final EpisodeSelection clock;

    public ClockReadCoroutine(EpisodeSelection episodeSelection, Continuation continuation) {
        super(2, continuation);
        this.clock = episodeSelection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClockReadCoroutine(this.clock, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or this cast throws ClassCastException,
        // although create never uses it.
        return ((ClockReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        P.b_2.y(obj);
        EpisodeSelection episodeSelection = this.clock;
        return new Long(episodeSelection.timeSource.currentTimeMillis());
    }
}

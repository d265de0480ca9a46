package app.catalog;

import com.fentenex.cinema.domain.model.WatchStats;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WatchStatsBuilder extends SuspendLambda implements n4.h_2 {
    public int seekCount;
    public int bufferCount;
    public long watchTimeMillis;
    public int sessionCount;

    public WatchStatsBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        P.b_2.y(obj);
        int sessions = this.sessionCount;
        // As a worked case, 5400000 ms becomes 1.5 in the WatchStats, and 0 ms gives 0.0.
        long watchTime = this.watchTimeMillis;
        int buffers = this.bufferCount;
        int seeks = this.seekCount;
        // Watch time is converted from milliseconds to hours.
        return new WatchStats(sessions, watchTime / 3600000.0d, buffers, seeks);
    }

    @Override
    public final Object invoke(Object sessions, Object watchTime, Object buffers, Object seeks, Object continuation) {
        // A new instance is made for each call, so separate calls never share these fields.
        WatchStatsBuilder builder = new WatchStatsBuilder(5, (Continuation) continuation);
        // Any boxed Number is accepted; intValue truncates a Long that lies outside the int range.
        builder.sessionCount = ((Number) sessions).intValue();
        builder.watchTimeMillis = ((Number) watchTime).longValue();
        builder.bufferCount = ((Number) buffers).intValue();
        builder.seekCount = ((Number) seeks).intValue();
        return builder.invokeSuspend(Unit.INSTANCE);
    }
}

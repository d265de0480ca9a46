package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for getWatchlist; on resume it re-enters the call with this frame.
 */
public final class PrefetchStepResume extends ContinuationImpl {

    public Object result;
    public int label;
    public final WatchlistRepository prefetcher;

    public PrefetchStepResume(WatchlistRepository watchlistRepository, ContinuationImpl continuation) {
        super(continuation);
        this.prefetcher = watchlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.prefetcher.getWatchlist(this);
    }
}

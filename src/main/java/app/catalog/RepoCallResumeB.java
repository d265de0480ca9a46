package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for loadWatchlist. Fields hold the state saved across suspension; the call is
 * re-entered with this frame.
 */
public final class RepoCallResumeB extends ContinuationImpl {

    public Object result;
    public DataStoreHolder savedRepository;
    public n4.c_2 savedContinuation;
    public int label;
    public final DataStoreHolder repository;

    public RepoCallResumeB(DataStoreHolder dataStoreHolder, ContinuationImpl continuation) {
        super(continuation);
        this.repository = dataStoreHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadWatchlist(null, this);
    }
}

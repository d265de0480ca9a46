package app.dao;

import app.common.EpisodeSelection;
import app.coroutines.Continuation;
import app.coroutinesupport.ContinuationFrame;
import app.download.entity.WatchlistEntity;

public final class SuspendContinuation extends ContinuationFrame {
    public MediaDao dao;
    public WatchlistEntity entity;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // The two null arguments tell runSuspend to take its state from this frame and not from
        // fresh inputs.
        return EpisodeSelection.runSuspend(null, null, this);
    }
}

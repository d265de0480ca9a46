package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for saveQueue, keeping the queue across suspension; on resume it re-enters the call
 * with this frame.
 */
public final class QueueStepResumeB extends ContinuationImpl {

    public Object result;
    public MovieDetailContentAction savedQueue;
    public int label;
    public final MovieDetailContentAction queue;

    public QueueStepResumeB(MovieDetailContentAction movieDetailContentAction, ContinuationImpl continuation) {
        super(continuation);
        this.queue = movieDetailContentAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.queue.saveQueue(this);
    }
}

/*
 * Keeps resume state for PlaybackErrorInfo.process, with three slots for values that must survive
 * a suspension.
 */
package app.image3;

import continuations.ContinuationImpl;
import targets.LoadTarget;

public final class ProcessStepContinuation extends ContinuationImpl {
    public PlaybackErrorInfo L$0;
    public LoadTarget L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final PlaybackErrorInfo this$0;

    public ProcessStepContinuation(PlaybackErrorInfo playbackErrorInfo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playbackErrorInfo;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the lower bits of label keep whatever step value process
        // last stored before process is called again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}

/*
 * Keeps resume state for PlaybackErrorInfo.load: on resume it stores the value, sets the sign bit
 * of label and calls load again with null and this continuation.
 */
package app.image3;

import continuations.ContinuationImpl;

public final class LoadStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PlaybackErrorInfo this$0;

    public LoadStepContinuation(PlaybackErrorInfo playbackErrorInfo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playbackErrorInfo;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}

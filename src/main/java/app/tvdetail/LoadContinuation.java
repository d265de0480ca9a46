/*
 * Suspension frame for TvDetailViewModel.refreshBingeQueue that keeps the owning view model and
 * the value delivered on resume.
 */
package app.tvdetail;

import coroutines.SuspendFrame;

public final class LoadContinuation extends SuspendFrame {
    public TvDetailViewModel L$0;
    public int label;
    public final TvDetailViewModel owner;
    public Object result;

    public LoadContinuation(TvDetailViewModel tvDetailViewModel, SuspendFrame completion) {
        super(completion);
        this.owner = tvDetailViewModel;
    }

    @Override // coroutines.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters refreshBingeQueue with this frame so the call
        // continues from the state saved here.
        this.label |= Integer.MIN_VALUE;
        return TvDetailViewModel.refreshBingeQueue(this.owner, this);
    }
}

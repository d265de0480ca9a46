/*
 * Suspension frame for TvDetailViewModel.saveLastSeason, with an int slot and a view model slot
 * kept across suspension.
 */
package app.tvdetail;

import coroutines.SuspendFrame;

public final class RefreshContinuation extends SuspendFrame {
    public int I$0;
    public TvDetailViewModel L$0;
    public int label;
    public final TvDetailViewModel owner;
    public Object result;

    public RefreshContinuation(TvDetailViewModel tvDetailViewModel, SuspendFrame completion) {
        super(completion);
        this.owner = tvDetailViewModel;
    }

    @Override // coroutines.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, then re-enters saveLastSeason with this frame, passing 0 as
        // the int argument.
        return TvDetailViewModel.saveLastSeason(this.owner, 0, this);
    }
}

/*
 * Stores resume state for the view model's enqueueEpisodeDownload call: the resume point in label
 * and the value delivered when the call continues.
 */
package app.episode.ui;

import continuation.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EpisodeViewModel viewModel;

    public StateContinuation(EpisodeViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for both arguments along with this continuation, which carries the
        // saved label and result.
        return this.viewModel.enqueueEpisodeDownload(null, null, this);
    }
}

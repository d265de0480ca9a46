/*
 * Holds the suspended state of the view model's loadBingeEpisodeIds call. It stores the resume
 * point in label, the value delivered on resumption in result, and a saved view model reference in
 * L$0.
 */
package app.episode.ui;

import continuation.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public EpisodeViewModel L$0;
    public int label;
    public Object result;
    public final EpisodeViewModel viewModel;

    public LoadContinuation(EpisodeViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation as resumed before it re-enters
        // loadBingeEpisodeIds.
        this.label |= Integer.MIN_VALUE;
        return EpisodeViewModel.loadBingeEpisodeIds(this.viewModel, this);
    }
}

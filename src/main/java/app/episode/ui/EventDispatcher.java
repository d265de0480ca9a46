/*
 * Binds a view model and a variant number into a no-argument callback. On invoke it sends one
 * fixed singleton event to the view model's onEvent and returns Unit. Each variant selects one
 * screen-wide action with no episode attached, such as retrying the detail load, dismissing
 * dialogs or deleting all downloads.
 */
package app.episode.ui;

import kotlin.Unit;


public final class EventDispatcher implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final DetailViewModel viewModel;

    public EventDispatcher(DetailViewModel episodeViewModel, int i) {
        this.variant = i;
        this.viewModel = episodeViewModel;
    }

    @Override
    public final Object invoke() {
        // Variants 0 through 7 each name one event. Any other value, such as 8 or -1, sends the
        // hide-watched toggle.
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(RetryLoadTvDetail.INSTANCE);
                break;
            case 1:
                this.viewModel.onEvent(ClearPendingEpisode.INSTANCE);
                break;
            case 2:
                this.viewModel.onEvent(DownloadAllRequest.INSTANCE);
                break;
            case 3:
                this.viewModel.onEvent(LoadAllEpisodesRequest.INSTANCE);
                break;
            case 4:
                this.viewModel.onEvent(DismissDialogs.INSTANCE);
                break;
            case 5:
                this.viewModel.onEvent(ClearPendingRequest.INSTANCE);
                break;
            case 6:
                this.viewModel.onEvent(DismissDownloadOptions.INSTANCE);
                break;
            case 7:
                this.viewModel.onEvent(DeleteAllDownloads.INSTANCE);
                break;
            default:
                this.viewModel.onEvent(ToggleHideWatched.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

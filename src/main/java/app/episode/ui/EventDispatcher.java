package app.episode.ui;

import kotlin.Unit;

import functions.Callback;

/**
 * Zero-argument callback whose variant picks which singleton event goes to the view model, so one
 * class serves nine buttons.
 */
public final class EventDispatcher implements Callback {
    public final int variant;
    public final EpisodeViewModel viewModel;

    public EventDispatcher(EpisodeViewModel episodeViewModel, int i) {
        this.variant = i;
        this.viewModel = episodeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onEvent(ResetDialogVisibility.INSTANCE);
                break;
            case 1:
                this.viewModel.onEvent(ShowSortSheet.INSTANCE);
                break;
            case 2:
                this.viewModel.onEvent(HideSortSheet.INSTANCE);
                break;
            case 3:
                this.viewModel.onEvent(DismissDialog.INSTANCE);
                break;
            case 4:
                this.viewModel.onEvent(ToggleSeasonFilter.INSTANCE);
                break;
            case 5:
                this.viewModel.onEvent(ShowDeleteAll.INSTANCE);
                break;
            case 6:
                this.viewModel.onEvent(ConfirmDeleteAll.INSTANCE);
                break;
            case 7:
                this.viewModel.onEvent(ClearSelection.INSTANCE);
                break;
            // Any variant from 8 upward clears the current message.
            default:
                this.viewModel.onEvent(ClearMessage.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

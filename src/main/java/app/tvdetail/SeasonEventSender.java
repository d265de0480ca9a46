package app.tvdetail;

import lang.Unit;

/**
 * Maps each kind to one parameterless screen event; kinds 4 and up all send dismiss.
 */
public final class SeasonEventSender implements functions.Callback {
    public final int kind;
    public final TvDetailViewModel viewModel;

    public SeasonEventSender(TvDetailViewModel tvDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tvDetailViewModel;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(RefreshRequested.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(LockUiState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(PlayRequested.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(ShareRequested.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(DismissRequested.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

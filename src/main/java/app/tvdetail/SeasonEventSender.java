/*
 * Zero-argument callback that sends one fixed event to the TV detail view model, chosen by kind.
 */
package app.tvdetail;

import kotlin.Unit;

public final class SeasonEventSender implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final TvDetailViewModel viewModel;

    public SeasonEventSender(TvDetailViewModel tvDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tvDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 send refresh, watchlist toggle, clear resume key and dismiss download
        // options. Any other kind, negatives included, sends DismissRequested. Each case returns
        // Unit.
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(RefreshRequested.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(ToggleWatchlistRequested.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(ScreenAction.ClearResumeKey);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(DismissDownloadOptions.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(DismissRequested.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

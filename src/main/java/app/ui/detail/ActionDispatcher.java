/*
 * Turns a fixed kind code into one settings action and sends it to the view model's handleAction
 * when the callback runs, so one class serves several click handlers. It always returns Unit.
 * Kinds 0 to 4 send the reset request, ShowResetDialogAction(false), the two episode actions and
 * the update-check request.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public ActionDispatcher(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.handleAction(ResetSettingsRequest.INSTANCE);
                break;
            case 1:
                this.viewModel.handleAction(new ShowResetDialogAction(false));
                break;
            case 2:
                this.viewModel.handleAction(EpisodeRequest.INSTANCE);
                break;
            case 3:
                this.viewModel.handleAction(EpisodeSelection.INSTANCE);
                break;
            case 4:
                this.viewModel.handleAction(CheckForUpdatesRequest.INSTANCE);
                break;
            // Every other kind, including the 5 that SettingsScreen uses for its reset row, sends
            // ShowResetDialogAction(true).
            default:
                this.viewModel.handleAction(new ShowResetDialogAction(true));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one of six fixed dialog events as a no-argument callback. The kind chosen at construction
 * picks which event invoke sends to the view model's onEvent, and each call returns Unit.
 */
package app.downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteDownloadMessage implements Function0<Unit> {
    public final int kind;
    public final DownloadProgressViewModel viewModel;

    public DeleteDownloadMessage(DownloadProgressViewModel downloadProgressViewModel, int i) {
        this.kind = i;
        this.viewModel = downloadProgressViewModel;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 2 send the confirm events, and 1 and 3 hide the cancel and delete dialogs.
        // Kind 4 shows the delete dialog, and any other value, such as 5 or -1, shows the cancel
        // dialog.
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(ConfirmCancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(new ShowCancelDialog(false));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(ConfirmDeleteEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(new ShowDeleteDialog(false));
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(new ShowDeleteDialog(true));
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new ShowCancelDialog(true));
                return Unit.INSTANCE;
        }
    }
}

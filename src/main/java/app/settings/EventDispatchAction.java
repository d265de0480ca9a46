/*
 * A no-argument callback that sends one fixed singleton event to a SettingsViewModel and returns
 * Unit. The index given at construction chooses the event, so a single class serves five different
 * actions.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction implements Function0 {
    public final int index;
    public final SettingsViewModel viewModel;

    /**
     * The constructor takes the view model first and the index second, which is the reverse of the
     * field order.
     */
    public EventDispatchAction(SettingsViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // 0 dispatches DismissServerDialogEvent, 1 DismissServerDialog, 2 ShowServerDialogEvent
        // and 3 SaveSettingsEvent. Any other value, including a negative one, falls through to
        // ResetServerUrlEvent.
        switch (this.index) {
            case 0:
                DismissServerDialogEvent firstSettingsEvent = DismissServerDialogEvent.INSTANCE;
                this.viewModel.dispatch(firstSettingsEvent);
                return Unit.INSTANCE;
            case 1:
                DismissServerDialog dismissServerDialog = DismissServerDialog.INSTANCE;
                this.viewModel.dispatch(dismissServerDialog);
                return Unit.INSTANCE;
            case 2:
                ShowServerDialogEvent thirdSettingsEvent = ShowServerDialogEvent.INSTANCE;
                this.viewModel.dispatch(thirdSettingsEvent);
                return Unit.INSTANCE;
            case 3:
                SaveSettingsEvent fourthSettingsEvent = SaveSettingsEvent.INSTANCE;
                this.viewModel.dispatch(fourthSettingsEvent);
                return Unit.INSTANCE;
            default:
                ResetServerUrlEvent fallbackSettingsEvent = ResetServerUrlEvent.INSTANCE;
                this.viewModel.dispatch(fallbackSettingsEvent);
                return Unit.INSTANCE;
        }
    }
}

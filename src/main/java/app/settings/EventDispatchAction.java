package app.settings;

import core.Unit;
import functions.Callback;

/**
 * One class serves several click handlers; the index picks which singleton event goes to the view
 * model.
 */
public final class EventDispatchAction implements Callback {
    public final int index;
    public final SettingsViewModel viewModel;

    public EventDispatchAction(SettingsViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                FirstSettingsEvent firstSettingsEvent = FirstSettingsEvent.INSTANCE;
                this.viewModel.onEvent(firstSettingsEvent);
                return Unit.INSTANCE;
            case 1:
                DismissServerDialog dismissServerDialog = DismissServerDialog.INSTANCE;
                this.viewModel.onEvent(dismissServerDialog);
                return Unit.INSTANCE;
            case 2:
                ThirdSettingsEvent thirdSettingsEvent = ThirdSettingsEvent.INSTANCE;
                this.viewModel.onEvent(thirdSettingsEvent);
                return Unit.INSTANCE;
            case 3:
                FourthSettingsEvent fourthSettingsEvent = FourthSettingsEvent.INSTANCE;
                this.viewModel.onEvent(fourthSettingsEvent);
                return Unit.INSTANCE;
            // Any index above 3 sends the fallback event, so a mistyped index fails silently
            // rather than throwing.
            default:
                FallbackSettingsEvent fallbackSettingsEvent = FallbackSettingsEvent.INSTANCE;
                this.viewModel.onEvent(fallbackSettingsEvent);
                return Unit.INSTANCE;
        }
    }
}

package app.lock;

import core.UnitValue;

import functions.Callback;

public final class ActionCallback implements Callback {
    /**
     * 0 sends ResetPinEvent; any other value sends ForgotPinEvent.
     */
    public final int kind;
    public final LockViewModel viewModel;

    public ActionCallback(LockViewModel lockViewModel, int kind) {
        this.kind = kind;
        this.viewModel = lockViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(ResetPinEvent.INSTANCE);
                break;
            default:
                this.viewModel.onEvent(ForgotPinEvent.INSTANCE);
                break;
        }
        return UnitValue.INSTANCE;
    }
}

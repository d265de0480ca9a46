/*
 * Turns a LockViewModel into a no-argument callback that sends one fixed event on each call: kind
 * 0 sends ResetPinEvent, every other kind sends ForgotPinEvent.
 */
package app.lock;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0<Unit> {
    public final int kind;
    public final LockViewModel viewModel;

    public ActionCallback(LockViewModel lockViewModel, int kind) {
        this.kind = kind;
        this.viewModel = lockViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(ResetPinEvent.INSTANCE);
                break;
            // Any kind but 0 lands here, e.g. the kind 1 callback that ScreenRenderer builds.
            default:
                this.viewModel.onEvent(ForgotPinEvent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

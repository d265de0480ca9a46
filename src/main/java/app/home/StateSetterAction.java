/*
 * A zero-argument callback that forwards one fixed home-screen event to the view model's onEvent
 * and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;

    public StateSetterAction(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind selects the event: 0 is Refresh, 1 Retry, 2 DismissMessage, and any other value,
        // such as 3 or -1, ClearError. Each event is a shared INSTANCE, so repeated calls send the
        // same object.
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(Retry.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(DismissMessage.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(ClearError.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback for HomeViewModel that passes one action to handleAction per call: switching_field 0
 * sends ToggleOnlyUnreleasedAction, 1 sends LoadMoreAction, and any other value sends
 * RefreshAction.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreeWayEventInvoker implements Function0 {

    public final int switching_field;
    public final HomeViewModel viewModel;

    public ThreeWayEventInvoker(HomeViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override // n4.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.viewModel.handleAction(ToggleOnlyUnreleasedAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleAction(LoadMoreAction.INSTANCE);
                return Unit.INSTANCE;
            // Any value other than 0 and 1, including 2 and negatives, sends RefreshAction.
            default:
                this.viewModel.handleAction(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback for CategoryViewModel2 that forwards CategoryAction.LoadMore when switching_field is 0
 * and CategoryAction.Retry for any other value, returning Unit.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SimpleEventInvoker implements Function0 {

    public final int switching_field;
    public final CategoryViewModel2 viewModel;

    public SimpleEventInvoker(CategoryViewModel2 viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override // n4.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Both actions are shared INSTANCE objects, so no allocation happens per call.
                this.viewModel.onAction(CategoryAction.LoadMore.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(CategoryAction.Retry.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback that forwards one GenreBrowseViewModel action per instance, picked by
 * switching_field: 0 sends ShowLoading, 1 HideLoading, 2 Refresh, and any other value LoadMore.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FourWayEventInvoker implements Function0 {

    public final int switching_field;
    public final GenreBrowseViewModel viewModel;

    public FourWayEventInvoker(GenreBrowseViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override // n4.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.viewModel.onAction(ShowLoading.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(HideLoading.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(Refresh.INSTANCE);
                return Unit.INSTANCE;
            // The default covers 3 and every value outside 0 to 2, including negatives, so an
            // unexpected switching_field requests more items rather than failing.
            default:
                this.viewModel.onAction(LoadMore.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

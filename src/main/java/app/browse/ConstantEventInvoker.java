/*
 * Zero-argument callback bound to a TrendingViewModel: invoking it sends LoadMore when
 * switching_field is 0 and RefreshTrending for any other value, then returns Unit.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantEventInvoker implements Function0 {

    public final int switching_field;
    public final TrendingViewModel viewModel;

    public ConstantEventInvoker(TrendingViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }

    @Override // n4.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.viewModel.onAction(LoadMore.INSTANCE);
                return Unit.INSTANCE;
            // Every non-zero switching_field lands here, so values such as 1 or 5 both refresh.
            default:
                this.viewModel.onAction(RefreshTrending.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

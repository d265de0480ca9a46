/*
 * The resume frame for the suspending HomeViewModel.loadHeroItems. It holds the step label, the
 * result delivered on resume and a saved HomeViewModel reference.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final HomeViewModel viewModel;
    public Object result;
    public HomeViewModel state;

    public SuspendContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // Passing this object back into loadHeroItems lets the call resume from the label it
        // recorded instead of starting over.
        return HomeViewModel.loadHeroItems(this.viewModel, this);
    }
}

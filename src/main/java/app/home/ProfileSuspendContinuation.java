/*
 * The resume frame for the suspending HomeViewModel.loadCategory. It keeps the step label, the
 * last result and the saved locals, a HomeViewModel and a SectionKind, across suspensions.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSuspendContinuation extends ContinuationImpl {
    public int label;
    public final HomeViewModel viewModel;
    public Object result;
    public HomeViewModel state;
    public SectionKind flow;

    public ProfileSuspendContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // The category argument is null here. The resumed call restores its state from this
        // continuation, which is passed as the last argument.
        return HomeViewModel.loadCategory(this.viewModel, null, this);
    }
}

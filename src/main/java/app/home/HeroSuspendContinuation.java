/*
 * The resume frame for the suspending HomeViewModel.loadGenres. It keeps the step label, the value
 * delivered on resume and the locals saved across a suspension in fields that method reads back.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeroSuspendContinuation extends ContinuationImpl {
    public int label;
    public final HomeViewModel viewModel;
    public Object result;
    public HomeViewModel state;
    public M2.x_2 flow;

    public HeroSuspendContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // Calling loadGenres again with this object as its continuation lets it read label and
        // result and carry on from the step where it paused.
        return HomeViewModel.loadGenres(this.viewModel, this);
    }
}

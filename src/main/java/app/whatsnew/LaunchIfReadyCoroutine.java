package app.whatsnew;

import W.X_2;

import a4.G_2;

import y4.B_2;
import y4.z_2;

public final class LaunchIfReadyCoroutine extends g4.i_2 implements n4.e_2 {
    public final WhatsNewViewModel viewModel;
    public final X_2 uiState;

    public LaunchIfReadyCoroutine(WhatsNewViewModel viewModel, X_2 uiState, e4.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final e4.c_2 create(Object value, e4.c_2 continuation) {
        return new LaunchIfReadyCoroutine(this.viewModel, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchIfReadyCoroutine continuation2 = (LaunchIfReadyCoroutine) create((z_2) scope, (e4.c_2) continuation);
        G_2 unit = G_2.a;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f4.a_2 coroutineSingletons = f4.a_2.COROUTINE_SUSPENDED;
        P.b_2.y(result);
        // Work is started only on a first view; otherwise nothing happens.
        if (((WhatsNewUiState) this.uiState.getValue()).isFirstView) {
            MovieDetailRecomposeScope defaultBackAnimTransition = MovieDetailRecomposeScope.INSTANCE;
            WhatsNewViewModel viewModel = this.viewModel;
            // Single handled value; anything else is an unmatched branch
            if (defaultBackAnimTransition.equals(defaultBackAnimTransition)) {
                // Starts the seen-marking job in the view model's scope, so it lives as long as
                // that view model.
                B_2.w(androidx.lifecycle.X_2.i(viewModel), null, null, new MarkWhatsNewSeenJob(viewModel, null), 3);
            } else {
                throw new D4.z_2(0);
            }
        }
        return G_2.a;
    }
}

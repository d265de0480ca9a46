/*
 * Coroutine body that checks the current What's New UI state and, when it reports a first view,
 * starts a separate job in the view model's scope that calls markSeen with the view model. It
 * reads uiState once per run, so a later change to the state does not by itself trigger another
 * launch.
 */
package app.whatsnew;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchIfReadyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WhatsNewViewModel viewModel;
    public final State<WhatsNewUiState> uiState;

    public LaunchIfReadyCoroutine(WhatsNewViewModel viewModel, State<WhatsNewUiState> uiState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchIfReadyCoroutine(this.viewModel, this.uiState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh copy through create so repeated runs start clean; since
        // invokeSuspend never suspends, Unit is returned directly.
        LaunchIfReadyCoroutine continuation2 = (LaunchIfReadyCoroutine) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (((WhatsNewUiState) this.uiState.getValue()).isFirstView()) {
            WhatsNewViewModel viewModel = this.viewModel;
                // Launched in viewModelScope rather than the caller's scope, so the mark-seen job
                // is tied to the view model's lifetime instead of ending with this coroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, job) -> MarkWhatsNewSeenJobKt.markSeen(viewModel, job));
        }
        return Unit.INSTANCE;
    }
}

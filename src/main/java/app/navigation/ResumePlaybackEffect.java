/*
 * Coroutine body that runs the playback check when a stored counter is above zero and biometric
 * app lock is enabled. create copies the five captured values into a new instance with the given
 * continuation. invoke builds that instance and runs invokeSuspend on it at once. invokeSuspend
 * performs the check without any suspension point.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.episodedetail.PlaybackHelper;

import com.fentenex.cinema.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResumePlaybackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainUiState $viewModel;
    /**
     * Must hold a Number, because invokeSuspend casts its value and reads intValue.
     */
    public final MutableState $countState;
    public final MainActivity $mainActivityOrNull;
    public final Context $context;
    public final Function0 $action;

    public ResumePlaybackEffect(MainUiState lockUiState, MutableState countState, MainActivity mainActivity, Context context, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = lockUiState;
        this.$countState = countState;
        this.$mainActivityOrNull = mainActivity;
        this.$context = context;
        this.$action = action;
    }

    /**
     * The incoming value is not read. A fresh instance carries the same captured fields, so each
     * run starts from the captured state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.$context;
        Function0 action = this.$action;
        return new ResumePlaybackEffect($viewModel, $countState, $mainActivityOrNull, context, action, continuation);
    }

    /**
     * scope must be a CoroutineScope and continuation a Continuation, or the casts throw.
     * Unit.INSTANCE is returned whatever invokeSuspend yields.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResumePlaybackEffect resumePlaybackEffect = (ResumePlaybackEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resumePlaybackEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result carries a failure, before the check runs.
        ResultKt.throwOnFailure(result);
        // Unlike the resume observer, this check does not consult isLocked. For example, a count
        // of 0 skips it, while a count of 2 with biometric lock on calls checkPlayback.
        if (((Number) $countState.getValue()).intValue() > 0 && $viewModel.getAppLockBiometric()) {
            Context context = this.$context;
            Function0 action = this.$action;
            PlaybackHelper.checkPlayback($mainActivityOrNull, context, action);
        }
        return Unit.INSTANCE;
    }
}

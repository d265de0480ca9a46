/*
 * Runs the playback check on resume, but only while the biometric app lock is enabled and the app
 * reports itself locked. Every other lifecycle event is ignored.
 */
package app.navigation;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.episodedetail.PlaybackHelper;

import com.fentenex.cinema.MainActivity;

import kotlin.jvm.functions.Function0;

public final class LifecycleResumeObserver implements LifecycleEventObserver {
    public final MainUiState $viewModel;
    public final MainActivity $mainActivityOrNull;
    public final Context $context;
    public final Function0 $action;

    public LifecycleResumeObserver(MainUiState lockUiState, MainActivity mainActivity, Context context, Function0 action) {
        this.$viewModel = lockUiState;
        this.$mainActivityOrNull = mainActivity;
        this.$context = context;
        this.$action = action;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            MainUiState lockUiState = this.$viewModel;
            // Both flags must be true; if either is false, resuming does nothing. The activity
            // field is handed to checkPlayback exactly as it was captured.
            if (lockUiState.getAppLockBiometric() && lockUiState.isLocked()) {
                Context context = this.$context;
                Function0 action = this.$action;
                PlaybackHelper.checkPlayback($mainActivityOrNull, context, action);
            }
        }
    }
}

package app.splash

import B4.T_2
import B4.Z_2
import androidx.lifecycle.X_2
import androidx.lifecycle.f0_2
import app.search.V_2
import app.search.g0_2
import y4.B_2

internal class HomeViewModel(
    val observeProfile: g0_2,
    val observeCompletedDownloads: V_2,
    val networkMonitor: L2.j_2
) : f0_2() {

    val _uiState = Z_2.c(SplashUiState(
        isReady = false,
        onboardingCompleted = false,
        isOnline = true,
        hasDownloads = false,
        logoRevealed = false
    ))
    val uiState: T_2<SplashUiState> = T_2(_uiState)

    // Buffered channel of one-off navigation effects.
    val _eventChannel = p4.a_2.a(-2, 6, null)
    val eventFlow: B4.d_2<SplashEffect> = Z_2.o(_eventChannel)

    var intentReady = false
    var onboardingShown = false
    var navigationPending = false

    // Navigates once, after both the data has loaded and the animation has finished.
    fun handleIntent() {
        // Navigation requires three things: it has not already happened, the data has loaded, and
        // the animation has finished.
        if (navigationPending || !onboardingShown || !intentReady) return
        // This is set before launching, so a second caller cannot send a second navigation effect.
        navigationPending = true

        val effect =
            if (!(_uiState.value as SplashUiState).onboardingCompleted) NavigateToOnboarding else NavigateToHome
        B_2.w(X_2.i(this), null, null, ExecuteUiAction(this, effect, null), 3)
    }

    fun handleIntent(event: SplashEvent) {
        when (event) {
            AnimationStarted -> {
                // If the data has already loaded, another animation start does not reload it.
                if (!onboardingShown) {
                    B_2.w(X_2.i(this), null, null, ProfileLoader(this, null), 3)
                }
            }
            AnimationFinished -> {
                // Whichever of loading and animation finishes last triggers the navigation.
                intentReady = true
                handleIntent()
            }
        }
    }
}

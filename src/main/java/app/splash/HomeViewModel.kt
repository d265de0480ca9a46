/*
 * Splash view model that gates navigation on two separate signals. AnimationFinished sets
 * intentReady, and ProfileLoader sets onboardingShown after publishing the loaded state. Each side
 * then calls the no-argument handleIntent, which sends one navigation effect once both flags are
 * true, so the signals may arrive in either order.
 */
package app.splash

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.search.CompletedDownloadsQuery
import app.search.NotificationHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import netcheck.NetworkMonitor

internal class HomeViewModel(
    val observeProfile: NotificationHolder,
    val observeCompletedDownloads: CompletedDownloadsQuery,
    val networkMonitor: NetworkMonitor
) : ViewModel() {

    val _uiState = MutableStateFlow(SplashUiState(
        /* isReady = */ false,
        /* onboardingCompleted = */ false,
        /* isOnline = */ true,
        /* hasDownloads = */ false,
        /* logoRevealed = */ false
    ))
    val uiState: StateFlow<SplashUiState> = _uiState.asStateFlow()

    // Buffered channel of one-off navigation effects.
    val _eventChannel = Channel<SplashEffect>(Channel.BUFFERED)
    val eventFlow: Flow<SplashEffect> = _eventChannel.receiveAsFlow()

    var intentReady = false
    var onboardingShown = false
    /**
     * Set to true by the first navigation and never cleared here, so every later call returns at
     * once.
     */
    var navigationPending = false

    // Navigates once, after both the data has loaded and the animation has finished.
    fun handleIntent() {
        if (navigationPending || !onboardingShown || !intentReady) return
        navigationPending = true

        // Read after ProfileLoader has stored the profile. onboardingCompleted false gives
        // NavigateToOnboarding, and true gives NavigateToHome.
        val effect =
            if (!(_uiState.value as SplashUiState).onboardingCompleted) NavigateToOnboarding else NavigateToHome
        viewModelScope.launch(block = ExecuteUiAction(this, effect))
    }

    fun handleIntent(event: SplashEvent) {
        when (event) {
            AnimationStarted -> {
                // Once loading has published its state, a repeated AnimationStarted starts no new
                // ProfileLoader.
                if (!onboardingShown) {
                    viewModelScope.launch(block = ProfileLoader(this))
                }
            }
            AnimationFinished -> {
                intentReady = true
                handleIntent()
            }
        }
    }
}

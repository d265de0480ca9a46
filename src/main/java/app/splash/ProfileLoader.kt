/*
 * Suspending block launched by HomeViewModel on AnimationStarted. It first updates _uiState
 * through copy$default, then takes the first emitted profile and the first completed-downloads
 * list, and reads the network state once. It publishes all of this in a single compare-and-set
 * update, marks onboardingShown, waits 250 ms and calls the view model's navigation check.
 */
package app.splash

import com.fentenex.cinema.domain.model.ProfileSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// Loads the profile and completed downloads, publishes the ready state and then tries to navigate.
internal class ProfileLoader(
    private val viewModel: app.splash.HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
                    // Rebuilds the copy from the latest value on each try, so an update made
                    // concurrently to _uiState is kept. The loop ends on the first successful
                    // compareAndSet.
                    while (true) {
                        val current = viewModel._uiState.value
                        if (viewModel._uiState.compareAndSet(
                                current,
                                SplashUiState.`copy$default`(current, false, false, false, false, true, 15)
                            )
                        ) break
                    }
                    val profileFlow = viewModel.observeProfile.repository.profile
                    // first() suspends until the flow emits, then stops collecting.
                    val loadedProfile: ProfileSettings = profileFlow.first()
                val downloadsFlow = viewModel.observeCompletedDownloads.observeCompletedDownloads()
                val downloads = downloadsFlow.first()
        val hasDownloads = downloads as List<*>
        val isOnline = viewModel.networkMonitor.currentState().online
        while (true) {
            val curr = viewModel._uiState.value
            val next =
                SplashUiState.`copy$default`(curr,
                    /* isReady = */ true,
                    /* onboardingCompleted = */ loadedProfile.onboardingCompleted,
                    /* isOnline = */ isOnline,
                    /* hasDownloads = */ !hasDownloads.isEmpty(), false, 16
                )
            if (viewModel._uiState.compareAndSet(curr, next)) {
                // Set only after the new state is stored, so handleIntent reads the loaded
                // onboardingCompleted rather than the initial false.
                viewModel.onboardingShown = true

                delay(250L)
                break
            }
        }
        // If the animation has not finished yet, this returns without navigating, and the later
        // AnimationFinished triggers navigation instead.
        viewModel.handleIntent()
    }
}

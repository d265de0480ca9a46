package app.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Countdown timer before auto-advancing to the next episode.
 *
 * Updates the UI state once per second.
 */
internal suspend fun PlayerViewModel.retryCountdownLambda() {
    // With retryCount 3, this shows 3, 2, 1 at one-second steps, about 3 s in total; at 0 or below
    // nothing is shown.
    for (remaining in retryCount downTo 1) {
        _uiState.update { it.copy(countdownSeconds = remaining) }
        delay(1_000L)
    }
    _uiState.update { it.copy(countdownSeconds = null) }
    // Advances only when a next episode is known; countdownSeconds is cleared either way.
    uiState.value.nextEpisode?.let { playEpisode(it, saveProgress = true) }
}

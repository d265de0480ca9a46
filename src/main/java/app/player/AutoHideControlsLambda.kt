/*
 * Waits 3.5 s, then hides the controls unless playback stopped, the user is scrubbing, or a sheet
 * is open.
 */
package app.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Auto-hide controls after a delay while playing.
 */
internal suspend fun PlayerViewModel.autoHideControlsLambda() {
    delay(3_500L)

    if (!player.isPlaying || uiState.value.isScrubbing || uiState.value.sheet != OverlayState.NONE) {
        return
    }
    _uiState.update { it.copy(controlsVisible = false) }
}

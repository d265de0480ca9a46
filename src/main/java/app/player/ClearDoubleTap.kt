package app.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Hides the double-tap feedback after a short delay. */
internal suspend fun PlayerViewModel.clearDoubleTapAfterDelay() {
    // 700 ms keeps the feedback visible; hiding it also resets the accumulated seconds so the next
    // tap sequence starts at 0.
    delay(700L)
    uiState.update { current -> current.copy(doubleTap = current.doubleTap.copy(visible = false, accumulatedSeconds = 0)) }
}

/*
 * Loops every 250 ms while the scope is active. Each pass copies position, duration and buffer
 * into UI state, resets retry counters after steady progress, saves progress every 5 s while
 * playing, and marks completion once.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/** Polls the player position, saves progress periodically and marks the item completed near its end. */
internal suspend fun PlayerViewModel.positionPollLambda(scope: CoroutineScope) {
    var lastProgressSave = System.currentTimeMillis()
    while (scope.isActive) {
        // Negative values clamp to 0, and with a duration of 0 the fraction stays 0, so the
        // completion check cannot fire.
        val pos = player.currentPosition.coerceAtLeast(0L)
        val dur = player.duration.coerceAtLeast(0L)
        val frac = if (dur > 0) pos.toFloat() / dur else 0f
        val buf = player.bufferedPosition.coerceAtLeast(0L)
        // Skipped while scrubbing so the poll does not overwrite the drag position.
        if (!uiState.value.isScrubbing) {
            _uiState.update {
                it.copy(
                    currentPositionMs = pos,
                    durationMs = dur,
                    bufferedPositionMs = buf,
                )
            }
        }

        // Steady playback resets the retry counters
        if (player.isPlaying && pos - lastPositionMs >= 10_000L) {
            // For example, playing from 0 to 10,000 ms resets the counters, and the next reset
            // needs 20,000 ms.
            lastPositionMs = pos
            embedRetryCount = 0
            sourceRetryCount = 0
        }
        val now = System.currentTimeMillis()
        if (player.isPlaying && now - lastProgressSave >= 5_000L) {
            persistProgress(false)
            lastProgressSave = now
        }

        // Mark completed once 92 % has been watched
        if (dur > 0 && !episodeSwitched && frac >= 0.92f) {
            // The flag is set first, so completion is marked once until it is cleared; a 1,000,000
            // ms item triggers at 920,000 ms.
            episodeSwitched = true
            markCompleted(uiState.value.request.progressKey)
        }

        delay(250L)
    }
}

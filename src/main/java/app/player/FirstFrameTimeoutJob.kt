/*
 * Polls every two seconds and, once 20 s pass since watchdogArmedAt without a first frame, error
 * or release, stops the player and either moves to the next source in the list or reports a
 * timeout failure. It reads and writes shared PlayerViewModel state (uiState, the player,
 * progressJob, watchdogJob and the start timestamps), so those must be set before it runs.
 */
package app.player

import android.os.SystemClock
import android.util.Log
import app.data.TimeoutError
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class FirstFrameTimeoutJob internal constructor(private val player: PlayerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(2_000L)
            // Any of these conditions ends the watchdog for good instead of waiting another round.
            if (player._uiState.value.error != null) return
            val uiState = player._uiState
            if (uiState.value.firstFrameShown || player.released) return
            if (SystemClock.elapsedRealtime() - player.watchdogArmedAt >= 20_000L) {
                val state = uiState.value
                if (state.error == null && !player.released && !state.firstFrameShown) {
                    val current = state.currentSource ?: return
                    Log.w("VideoPlayer", "no first frame from ${current.id} within 20000ms")
                    val exoPlayer = player.player
                    exoPlayer.stop()
                    exoPlayer.clearMediaItems()
                    player.progressJob?.cancel()
                    player.watchdogJob?.cancel()
                    player.watchdogJob = null
                    // after two minutes in this session, stop falling back and report the failure
                    val gaveUp = SystemClock.elapsedRealtime() - player.sessionStartedAt > 120_000L
                    val sources = state.sources
                    // If the current id is not in the list, indexOfFirst gives -1 and next becomes
                    // the first source; for the last source, next is null and the timeout is
                    // reported.
                    val index = sources.indexOfFirst { it.id == current.id }
                    val next = sources.getOrNull(index + 1)
                    if (!gaveUp && next != null) {
                        uiState.update {
                            // fallbackCount and loadGeneration both take the new attempt number,
                            // e.g. 1 after the first fallback.
                            val attempt = it.fallbackCount + 1
                            it.copy(
                                isResolving = true,
                                isPlaying = false,
                                isBuffering = true,
                                loadGeneration = attempt,
                                fallbackCount = attempt,
                            )
                        }
                        player.prepareSource(next)
                        return
                    }
                    // host stays null when the source has no URL or the URL does not parse.
                    val host = current.url?.let { url -> runCatching { URI(url).host }.getOrNull() }
                    player.reportError(
                        TimeoutError.INSTANCE,
                        "playback",
                        FailureInfo(ErrorCategory.TIMEOUT, "FIRST_FRAME_TIMEOUT", null, null, host, "no first frame within 20000ms"),
                    )
                }
                // Past the 20 s mark the loop always ends here, whether it fell back, reported an
                // error or found the state already settled.
                return
            }
        }
    }
}

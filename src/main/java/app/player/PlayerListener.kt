/*
 * Turns Media3 player callbacks into updates of the view model's UI state and drives its retry and
 * fallback logic. Every callback works directly on PlayerViewModel fields: it updates _uiState
 * through update and cancels or replaces the watchdog, controls, next-episode and retry jobs. On
 * an error the cause chain is read twice. One pass picks the user-facing error and whether it can
 * be retried. The other builds a FailureInfo for reporting. A retryable failure reloads the same
 * source after a countdown, a non-retryable one moves to the next source, and the error is
 * reported only when no source is left.
 */
package app.player

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.datasource.HttpDataSource
import com.fentenex.cinema.R
import app.data.DnsFailedError
import app.data.HttpError
import app.data.MediaFormats
import app.data.NetworkError
import app.data.NoSourceError
import app.data.ErrorReason as PlaybackError
import app.data.ServerError
import app.data.ServiceUnreachableError
import app.data.TimeoutError
import app.data.TlsFailedError
import app.error.toError as toErrorReason
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * Holds no state of its own. All counters, jobs and flags it reads or changes live on the view
 * model.
 */
class PlayerListener(val viewModel: PlayerViewModel) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel._uiState.update { it.copy(isPlaying = isPlaying) }
        // Controls are scheduled to hide only while playing. Pausing cancels the pending hide, so
        // the controls stay up.
        if (isPlaying) viewModel.scheduleHide() else viewModel.controlsJob?.cancel()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val player = viewModel.player
        Log.w("StreamPlayer", "state=$playbackState playing=${player.isPlaying} pos=${player.currentPosition} dur=${player.duration}")
        when (playbackState) {
            Player.STATE_BUFFERING -> viewModel._uiState.update { it.copy(isBuffering = true) }
            // Reaching READY clears every loading and retry flag and resets retryAttempt. Duration
            // is C.TIME_UNSET while unknown, which is negative, so takeIf turns it into 0.
            Player.STATE_READY -> viewModel._uiState.update {
                it.copy(
                    isBuffering = false, isResolving = false, isRetrying = false,
                    retryAttempt = 0, durationMs = player.duration.takeIf { d -> d > 0L } ?: 0L,
                    isEnded = false,
                )
            }
            Player.STATE_ENDED -> {
                // Ending stops the watchdog and sets watchdogFired, as onRenderedFirstFrame does.
                viewModel.watchdogJob?.cancel(); viewModel.watchdogJob = null; viewModel.watchdogFired = true
                viewModel._uiState.update { it.copy(isPlaying = false, isBuffering = false, isEnded = true, controlsVisible = true) }
                // Progress is saved with true only when rememberPosition is on. It runs in its own
                // coroutine, so the callback does not wait for it.
                viewModel.viewModelScope.async {
                    if (!viewModel.rememberPosition) return@async
                    viewModel.persistProgress(true)
                }
                if (viewModel.uiState.value.nextEpisode != null && viewModel.autoPlayNext) {
                    viewModel.nextEpisodeJob?.cancel()
                    // Replaces any earlier countdown. The five ticks show 5, 4, 3, 2, 1 one second
                    // apart, and ensureActive lets a cancel stop the job between ticks.
                    viewModel.nextEpisodeJob = viewModel.viewModelScope.async {
                        repeat(5) { i ->
                            currentCoroutineContext().ensureActive()
                            viewModel._uiState.update { it.copy(nextEpisodeCountdown = (5 - i)) }
                            delay(1000)
                        }
                        currentCoroutineContext().ensureActive()
                        // nextEpisode is read again when the countdown ends, so a change made
                        // during the countdown is honoured.
                        viewModel.uiState.value.nextEpisode?.let { viewModel.playEpisode(it, autoTriggered = true) }
                    }
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.w("StreamPlayer", "player error code=${error.errorCodeName} (${error.errorCode})")
        viewModel.watchdogJob?.cancel(); viewModel.watchdogJob = null
        val state = viewModel.uiState.value

        // Walks from error.cause down to the root cause. The PlaybackException itself is not in
        // the list.
        val causes = generateSequence(error.cause) { it.cause }.filterNotNull().toList()
        val httpCause = causes.filterIsInstance<HttpDataSource.InvalidResponseCodeException>().firstOrNull()
        // The first matching branch wins, so an HTTP status takes precedence over SSL, timeout and
        // other causes. For example, 404 gives a retryable HttpError, while 401 gives a
        // non-retryable one.
        val problem: PlaybackProblem = when {
            httpCause != null -> {
                val code = httpCause.responseCode
                when {
                    code in 500..599 -> PlaybackProblem(ServerError.INSTANCE, true)
                    code == 403 || code == 404 || code == 410 || code == 429 || code == 408 ->
                        PlaybackProblem(HttpError(code, null), true)
                    else -> PlaybackProblem(HttpError(code, null), false)
                }
            }
            causes.any { it is SSLException } -> PlaybackProblem(TlsFailedError.INSTANCE, false)
            causes.any { it is SocketTimeoutException } -> PlaybackProblem(TimeoutError.INSTANCE, true)
            causes.any { it is UnknownHostException || it is ConnectException } ->
                PlaybackProblem(if (viewModel.networkMonitor.currentState().isOnline) DnsFailedError.INSTANCE else NetworkError.INSTANCE, true)
            causes.any { it is ParserException } -> PlaybackProblem(NoSourceError.INSTANCE, false)
            // Checked after ParserException, so a failure that has both is treated as content that
            // cannot be played.
            causes.any { it is IOException } -> PlaybackProblem(if (viewModel.networkMonitor.currentState().isOnline) ServiceUnreachableError.INSTANCE else NetworkError.INSTANCE, true)
            else -> PlaybackProblem((error.cause ?: error).toErrorReason(), false)
        }
        val playbackError: PlaybackError = problem.error

        val expected = RETRYABLE_ERROR_CODES
        val streamUrl = state.currentSource?.url
        val chain = generateSequence(error.cause) { it.cause }.filterNotNull().toList()
        // This is a second classification, built for reporting only, and its order differs from
        // the one above. DNS comes before TLS, connection before timeout, and decoder checks come
        // before parser and IO.
        val info = run {
            val errorCodeName = error.errorCodeName
            val errorCode = error.errorCode
            fun hostOf(url: String?): String? = runCatching { URI(url).host }.getOrNull()
            val sourceHost = streamUrl?.let { hostOf(it) }
            val selectedHttp = chain.filterIsInstance<HttpDataSource.InvalidResponseCodeException>().firstOrNull()
            when {
                selectedHttp != null -> {
                    val code = selectedHttp.responseCode
                    val url = selectedHttp.dataSpec.uri.toString()
                    val host = hostOf(url)
                    // A request host of exactly api.relay.example is labelled as the relay, any
                    // other host as the provider, and a missing host gives no provenance.
                    val provenance = when (host) {
                        "api.relay.example" -> "signed relay"
                        null -> null
                        else -> "provider host"
                    }
                    FailureInfo(
                        category = ErrorCategory.HTTP,
                        exceptionClass = errorCodeName,
                        errorCode = errorCode,
                        httpCode = code,
                        host = host ?: hostOf(streamUrl),
                        provenance = provenance,
                    )
                }
                chain.filterIsInstance<UnknownHostException>().firstOrNull() != null -> {
                    val dns = chain.filterIsInstance<UnknownHostException>().first()
                    FailureInfo(ErrorCategory.DNS, errorCodeName, errorCode, host = sourceHost, provenance = dns.message ?: "UnknownHostException")
                }
                chain.any { it is SSLException } -> {
                    val ssl = chain.filterIsInstance<SSLException>().first()
                    FailureInfo(ErrorCategory.TLS, errorCodeName, errorCode, host = sourceHost, provenance = ssl.javaClass.simpleName)
                }
                chain.any { it is ConnectException } -> {
                    FailureInfo(ErrorCategory.CONNECTION, errorCodeName, errorCode, host = sourceHost, provenance = "ConnectException")
                }
                chain.any { it is SocketTimeoutException } -> {
                    FailureInfo(ErrorCategory.TIMEOUT, errorCodeName, errorCode, host = sourceHost, provenance = "SocketTimeoutException")
                }
                // Any code in RETRYABLE_ERROR_CODES is also filed as DECODE here, ahead of the
                // parser and IO branches.
                errorCodeName.startsWith("ERROR_CODE_DECODER") ||
                    errorCode in expected ||
                    chain.any { it.javaClass.name.contains("DecoderInitialization") || it.javaClass.name.contains("DecoderQuery") || it.javaClass.name.contains("MediaCodec") } -> {
                    val decodeEx = chain.firstOrNull { it.javaClass.name.contains("Decoder") || it.javaClass.name.contains("MediaCodec") }
                    FailureInfo(ErrorCategory.DECODE, errorCodeName, errorCode, host = sourceHost, provenance = decodeEx?.javaClass?.simpleName)
                }
                chain.any { it is ParserException } -> {
                    FailureInfo(ErrorCategory.CONTENT, errorCodeName, errorCode, host = sourceHost, provenance = "ParserException")
                }
                chain.any { it is IOException } || errorCodeName.contains("IO_") -> {
                    // lastOrNull picks the IOException deepest in the cause chain.
                    val iox = chain.lastOrNull { it is IOException }
                    FailureInfo(ErrorCategory.CONNECTION, errorCodeName, errorCode, host = sourceHost, provenance = iox?.javaClass?.simpleName)
                }
                else -> {
                    val throwable = chain.firstOrNull()
                    FailureInfo(ErrorCategory.PLAYER, errorCodeName, errorCode, host = sourceHost, provenance = throwable?.javaClass?.simpleName ?: errorCodeName)
                }
            }
        }
        Log.w("StreamPlayer", "${state.currentSource?.id} failed: ${error.errorCodeName} (${playbackError.value})")

        // The resume position only ever grows. If the player reports 0 after the failure and 42000
        // is stored, 42000 is kept.
        viewModel.pendingPositionMs = viewModel.player.currentPosition.coerceAtLeast(viewModel.pendingPositionMs)

        // Trailers are reported at once, with no retry and no source switch.
        if (state.trailer) {
            viewModel.reportError(playbackError, "trailer", info); return
        }

        val maxAlt = when {
            // Status codes 403, 404 and 410 allow one retry of the source; every other error
            // allows three.
            playbackError is HttpError && playbackError.code in listOf(403, 404, 410) -> 1
            else -> 3
        }
        // sourceRetryCount is reset when the source changes, but embedRetryCount is not reset
        // here, so it caps retries at six across sources. For example, repeated 500s retry with
        // waits of 1, 2 and 3 seconds, and the fourth failure moves on to the next source.
        if (problem.retryable && viewModel.sourceRetryCount < maxAlt && viewModel.embedRetryCount < 6) {
            viewModel.sourceRetryCount++
            viewModel.embedRetryCount++
            val delayed = viewModel.sourceRetryCount
            viewModel.embedRetryJob?.cancel()
            viewModel._uiState.update {
                it.copy(isResolving = true, isBuffering = true, isRetrying = true, retryAttempt = delayed, error = null, isEnded = false)
            }
            viewModel.embedRetryJob = viewModel.viewModelScope.async {
                // The countdown lasts as many seconds as the attempt number, ticking down to 1.
                repeat(delayed) { i ->
                    currentCoroutineContext().ensureActive()
                    viewModel._uiState.update { it.copy(retryCountdown = delayed - i) }
                    delay(1000)
                }
                currentCoroutineContext().ensureActive()
                // The live position is used when it is above 0; otherwise the stored pending
                // position is kept for the reload.
                viewModel.uiState.value.currentSource?.let { viewModel.pendingPositionMs = viewModel.player.currentPosition.takeIf { p -> p > 0 } ?: viewModel.pendingPositionMs; viewModel.prepareSource(it) }
            }
            return
        }

        // If the current source is not in the list, indexOfFirst returns -1, so the first source
        // is tried next.
        val currentIdx = state.sources.indexOfFirst { it.id == state.currentSource?.id }
        val nextSource = state.sources.getOrNull(currentIdx + 1)
        if (nextSource != null) {
            viewModel.sourceRetryCount = 0
            // The source is counted as failed, and its retry count starts again at zero.
            viewModel._uiState.update { it.copy(isRetrying = false, retryAttempt = 0, failedSourceCount = it.failedSourceCount + 1) }
            viewModel.prepareSource(nextSource)
            return
        }
        // Reached only when the error cannot be retried further and no source is left.
        viewModel.reportError(playbackError, "playback", info)
    }

    override fun onRenderedFirstFrame() {
        Log.w("StreamPlayer", "first frame rendered pos=${viewModel.player.currentPosition}")
        // Showing a frame ends the watchdog the same way reaching the end does.
        viewModel.watchdogFired = true
        viewModel.watchdogJob?.cancel(); viewModel.watchdogJob = null
        viewModel._uiState.update { it.copy(firstFrameShown = true) }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val audios = mutableListOf<TrackOption>()
        val texts = mutableListOf<TrackOption>()
        tracks.groups.forEachIndexed { gIdx, group ->
            for (i in 0 until group.length) {
                if (!group.isTrackSupported(i)) continue
                val fmt = group.getTrackFormat(i)
                // The id joins track type, group index and track index, which makes it unique
                // within one Tracks snapshot.
                val id = "${group.type}_${gIdx}_$i"
                val baseLabel = when (group.type) {
                    C.TRACK_TYPE_AUDIO -> {
                        val lang = MediaFormats.formatLanguageName(fmt.language).orEmpty()
                        // Channel counts other than 8, 6, 2 and 1 add no channel label.
                        val ch = when (fmt.channelCount) { 8 -> "7.1"; 6 -> "5.1"; 2 -> "Stereo"; 1 -> "Mono"; else -> "" }
                        // Blank parts are dropped and duplicates removed, such as a label equal to
                        // the language name. If nothing is left, the generic audio string is used.
                        listOf(fmt.label.orEmpty(), lang, ch).filter { it.isNotBlank() }.distinct().joinToString("  ").ifBlank { viewModel.context.getString(R.string.label_audio) }
                    }
                    // A height of 1080 becomes "1080p"; a height of 0 falls back to the generic
                    // video string.
                    C.TRACK_TYPE_VIDEO -> { fmt.height.takeIf { it > 0 }?.let { "${it}p" } ?: viewModel.context.getString(R.string.label_video) }
                    else -> { fmt.label?.takeIf { it.isNotBlank() } ?: MediaFormats.formatLanguageName(fmt.language).orEmpty().ifBlank { viewModel.context.getString(R.string.label_subtitle) } }
                }
                val option = TrackOption(id, baseLabel, fmt.language, gIdx, i, group.isTrackSelected(i))
                // Only audio and text options are collected; options of other track types are
                // built and then dropped.
                when (group.type) {
                    C.TRACK_TYPE_AUDIO -> audios += option
                    C.TRACK_TYPE_TEXT -> texts += option
                }
            }
        }
        // Subtitles with the same label and language are merged, keeping the first.
        // subtitlesEnabled is checked on the list before merging, so a selected duplicate still
        // counts.
        viewModel._uiState.update {
            it.copy(
                subtitleTracks = texts.distinctBy { t -> "${t.label}${t.language}" },
                audioTracks = audios,
                subtitlesEnabled = texts.any { t -> t.selected },
            )
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Width and height are copied as reported, even when they are 0.
        viewModel._uiState.update {
            it.copy(
                videoWidth = videoSize.width,
                videoHeight = videoSize.height,
            )
        }
    }
}

package app.player

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.AspectRatioMode
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.SubtitleSettings

/** Immutable UI state for the player screen. */
data class PlayerUiState(
    val request: PlaybackRequest,

    // streams / resolution
    val sources: List<StreamSource> = emptyList(),
    val providers: List<StreamProvider> = emptyList(),
    val currentSource: StreamSource? = null,
    /** Non-null when pinned to a specific rendition. */
    val pinnedRenditionId: String? = null,
    val isResolving: Boolean = true,

    // playback flags
    val isBuffering: Boolean = true,
    /** Auto-reconnecting after a playback failure. */
    val isRetrying: Boolean = false,
    /** Reconnect attempts so far. */
    val retryAttempt: Int = 0,
    val isPlaying: Boolean = false,
    val isEnded: Boolean = false,
    val currentPositionMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val selectedSpeed: Float = 1f,

    // controls + presentation
    val controlsVisible: Boolean = true,
    val isLocked: Boolean = false,
    val aspectRatioMode: AspectRatioMode = AspectRatioMode.FIT,

    // error
    val error: ErrorReason? = null,
    val errorCategory: app.player.ErrorCategory? = null,
    val errorDiagnostics: String = "",
    val failedSourceCount: Int = 0,
    val embedReloadKey: Int = 0,

    // tracks (subtitles/audio)
    val subtitleTracks: List<Any> = emptyList(),
    val audioTracks: List<Any> = emptyList(),
    val subtitlesEnabled: Boolean = false,
    val subtitleSettings: SubtitleSettings = SubtitleSettings(),

    // overlays
    val overlay: app.player.OverlayState = app.player.OverlayState.NONE,
    val gestureIndicator: app.player.GestureIndicator = app.player.GestureIndicator(),
    val doubleTapState: app.player.DoubleTapState = app.player.DoubleTapState(0, 0, false, true),

    // settings
    val gesturesEnabled: Boolean = true,
    val seekIncrementMs: Long = 10_000L,

    // gesture readouts
    val brightness: Float = 0.5f,
    val volume: Float = 0.5f,

    // scrubbing (dragging the seek controls)
    val isScrubbing: Boolean = false,
    val scrubPositionMs: Long = 0L,

    // episode list
    val episodes: List<Episode> = emptyList(),
    val episodesLoading: Boolean = false,

    // autoplay + next-episode countdown
    val nextEpisode: Episode? = null,
    val nextEpisodeCountdown: Int? = null,
    val autoplayNext: Boolean = true,

    // settings mirrors
    val canEnterPictureInPicture: Boolean = false,
    val forceLandscape: Boolean = true,
    val isInPictureInPicture: Boolean = false,

    // resume prompt
    val awaitingResumeChoice: Boolean = false,
    val resumeChoicePositionMs: Long = 0L,

    // embed fallback
    val useEmbed: Boolean = false,
    val embedSource: StreamSource? = null,
    val embedRetry: Int = 0,
    val isOffline: Boolean = false,
    val trailer: Boolean = false,
    val trailerKey: String? = null,

    // current video size
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,

    // skip-intro button, and the screen's actual orientation
    val skipButtonVisible: Boolean = false,
    val skipTargetMs: Long = 0L,
    val isLandscape: Boolean = false,
    /** Seconds left before an automatic retry of the failed source, or null. */
    val retryCountdown: Int? = null,
    // first-frame watch: the source showed a frame; fallbacks taken in this session
    val firstFrameShown: Boolean = false,
    val loadGeneration: Int = 0,
    val fallbackCount: Int = 0,
    // trailer mode
    val isTrailerPlaying: Boolean = false,
    val hasTrailer: Boolean = false,
    val trailerMode: Boolean = false,
) {
    /** True while the web player (embed) plays instead of the native player. */
    val isEmbedActive: Boolean get() = useEmbed

    // Loading shows while sources are still resolving, or while the player buffers outside a
    // scrub. Buffering during a drag is ignored so the spinner does not flicker over the seek
    // preview; with the defaults (isResolving and isBuffering both true) a fresh state reads as
    // loading. After resolution the flag follows buffering alone, so a paused, fully buffered
    // stream reports false even when no source was ever found, and an error state has to be shown
    // separately.
    val isLoading: Boolean get() = isResolving || (isBuffering && !isScrubbing)

    /** The provider attached to the current stream (by providerIndex; negative indexes match none). */
    val currentProvider: StreamProvider? get() =
        currentSource?.providerIndex?.takeIf { it >= 0 }?.let { idx -> providers.firstOrNull { it.index == idx } }
}

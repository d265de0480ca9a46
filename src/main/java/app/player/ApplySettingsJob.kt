/*
 * Reads the playback, subtitle and audio settings once each and copies them into view-model
 * fields, the UI state, the player speed and the track selector. It then either switches to
 * trailer mode or loads the TV data and restores saved progress.
 */
package app.player

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun PlayerViewModel.applySettings() {
    // first() takes a single snapshot, so later changes to these settings are not applied by this
    // call.
    val playback = observePlaybackSettings().first()
    val subtitle = observeSubtitleSettings().first()
    val audio = observeAudioSettings().first()

    preferredSubtitleLanguage = subtitle.language
    subtitlesEnabledByDefault = subtitle.enabledByDefault
    preferredAudioLanguage = audio.language
    preferOriginalAudio = audio.preferOriginal
    rememberPosition = playback.resumePlayback
    nextEpisodeCountdownSeconds = playback.nextEpisodeCountdownSeconds

    _uiState.update {
        // The seek increment is converted from seconds to milliseconds, e.g. 10 s becomes 10000
        // ms.
        it.copy(
            selectedSpeed = playback.defaultSpeed,
            seekIncrementMs = playback.seekIncrementSeconds * 1000L,
            gesturesEnabled = playback.gesturesEnabled,
            subtitleSettings = subtitle,
            autoplayNext = playback.autoplayNextEpisode,
            canEnterPictureInPicture = playback.pipEnabled,
            forceLandscape = playback.forceLandscape,
            subtitlesEnabled = subtitle.enabledByDefault
        )
    }
    player.setPlaybackSpeed(playback.defaultSpeed)

    // Preferring original audio sets the audio language preference to null. When subtitles are off
    // by default, default, forced and autoselect flags are ignored and text tracks are disabled.
    trackSelector.setParameters(
        trackSelector.buildUponParameters()
            .setPreferredTextLanguage(subtitle.language)
            .setPreferredAudioLanguage(if (audio.preferOriginal) null else audio.language)
            .setSelectUndeterminedTextLanguage(false)
            .setIgnoredTextSelectionFlags(if (subtitle.enabledByDefault) 0 else C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_FORCED or C.SELECTION_FLAG_AUTOSELECT)
            .apply { if (!subtitle.enabledByDefault) setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true) }
    )

    if (_uiState.value.trailer) {
        // Trailer mode: there is no TV data or saved progress to load.
        _uiState.update {
            // isTrailerPlaying needs a non-blank trailerKey, but hasTrailer is set to true either
            // way.
            val hasTrailer = !it.trailerKey.isNullOrBlank()
            it.copy(isTrailerPlaying = hasTrailer, hasTrailer = true, trailerMode = true)
        }
    } else {
        loadTv()
        // restoreProgress runs in its own coroutine, so this function returns without waiting for
        // it.
        viewModelScope.launch { restoreProgress() }
    }
}

/*
 * Holds the stored playback settings and whether the speed picker sheet is open.
 */
package app.playback.settings

import com.fentenex.cinema.domain.model.PlaybackSettings

data class PlaybackSettingsUiState(
    val settings: PlaybackSettings,
    val showSpeedSheet: Boolean,
)

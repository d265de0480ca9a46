/*
 * Screen state for the audio settings: the current settings, the loaded language options and a
 * flag for the language sheet.
 */
package app.audio

import com.fentenex.cinema.domain.model.AudioSettings
import com.fentenex.cinema.domain.model.LanguageOption

data class AudioSettingsUiState(
    val settings: AudioSettings,
    val languages: List<LanguageOption>,
    val showLanguageSheet: Boolean,
)

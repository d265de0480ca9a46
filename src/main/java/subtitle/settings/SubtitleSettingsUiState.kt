/*
 * Immutable snapshot that the settings screen renders; SubtitleViewModel replaces it through copy.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleSettings

data class SubtitleSettingsUiState(
    val settings: SubtitleSettings,
    val languages: List<Any>,
    val showLanguageSheet: Boolean
)

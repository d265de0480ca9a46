/*
 * Holds the settings, the three loaded option lists, query, tab, loading flag and optional error;
 * LoadLanguageSelectionState and SettingsObserver replace parts through copy.
 */
package app.language

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.LanguageOption
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.RegionOption

data class LanguageSelectionUiState(
    val settings: LanguageSettings,
    val translations: List<TranslationOption>,
    val regions: List<RegionOption>,
    val languages: List<LanguageOption>,
    val query: String,
    val tab: ResetDialogVisibility,
    val isLoading: Boolean,
    val error: ErrorReason?
)

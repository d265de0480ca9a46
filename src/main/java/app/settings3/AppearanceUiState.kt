/*
 * Immutable state for the appearance settings screen: the current settings, the poster preview
 * items and whether settings are still loading.
 */
package app.settings3

import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.Media

data class AppearanceUiState(
    val settings: AppearanceSettings,
    val previewItems: List<Media>,
    val isLoading: Boolean
) {
    override fun toString(): String =
        "AppearanceSettingsUiState(settings=$settings, previewItems=$previewItems, isLoading=$isLoading)"
}

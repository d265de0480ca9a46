/*
 * Turns one subtitle action into a function from SubtitleSettings to SubtitleSettings, which the
 * view model hands to the update runner. Each recognised action yields a copy of the given
 * settings with one field replaced. The input instance is not modified, because a data class copy
 * builds a new object.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleSettings

class SettingsUpdater(
    private val action: SubtitleAction
) : (SubtitleSettings) -> SubtitleSettings {

    override fun invoke(settings: SubtitleSettings): SubtitleSettings {
        // Actions with no branch here, such as SetLanguageSheetAction, fall to else and return the
        // settings unchanged.
        return when (action) {
            is SetEnabledAction -> settings.copy(
                enabledByDefault = action.enabled
            )

            is SetLanguageAction -> settings.copy(
                language = action.code
            )

            is SetSizeAction -> settings.copy(
                size = action.size
            )

            is SetColorAction -> settings.copy(
                color = action.color
            )

            is SetBackgroundAction -> settings.copy(
                background = action.background
            )

            is SetEdgeAction -> settings.copy(
                edge = action.edge
            )

            is SetBoldAction -> settings.copy(
                bold = action.bold
            )

            is SetFontScaleAction -> settings.copy(
                verticalOffset = action.scale.coerceIn(
                    0f,
                    0.4f
                )
            )

            else -> settings
        }
    }
}

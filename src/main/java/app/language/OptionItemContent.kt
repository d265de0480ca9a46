/*
 * Renders the row for options[index] as an OptionRow, reading the untyped list by mode: 0 means
 * TranslationOption, anything else RegionOption. The selected flag is computed from state.value
 * during composition, so a settings change recomposes the row.
 */
package app.language

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fentenex.cinema.domain.model.RegionOption

internal class OptionItemContent(
    private val mode: Int,
    private val options: List<Any?>,
    private val viewModel: LanguageSettingsViewModel,
    private val state: State<LanguageSelectionUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                val option = options[index] as TranslationOption
                val tag = option.tag
                val languageName = option.languageName
                val regionName = option.regionName
                // Example: region "Brazil" with tag "pt-BR" gives "Brazil (pt-BR)", while a blank
                // region name leaves just "en".
                val title = if (regionName.isBlank()) tag else "$regionName ($tag)"
                EpisodesLoader.OptionRow(
                    title = languageName,
                    selected = tag == state.value.settings.contentLanguage,
                    onClick = ActionDispatcher(viewModel, option, 0),
                    null,
                    subtitle = title,
                    null
                )
            }
            else -> {
                val option = options[index] as RegionOption
                // Region rows show the name as the title and the raw code as the subtitle.
                EpisodesLoader.OptionRow(
                    title = option.name,
                    selected = option.code == state.value.settings.region,
                    onClick = ActionDispatcher(viewModel, option, 1),
                    null,
                    subtitle = option.code,
                    null
                )
            }
        }
    }
}

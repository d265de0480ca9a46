package app.language

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.items
import com.fentenex.cinema.domain.model.RegionOption
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ActionSettingRow
import app.settings.SettingsScaffold
import com.fentenex.cinema.R

/** The LanguageSelection route: content language (translations of the catalogue) and region, with the English fallback. */
@Composable
fun LanguageSelectionScreen(onBack: () -> Unit, viewModel: LanguageSettingsViewModel = hiltViewModel()) {
    val current = viewModel.state.collectAsState()
    LanguageSelectionContent(current, onBack, viewModel)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun LanguageSelectionContent(current: State<LanguageSelectionUiState>, onBack: () -> Unit, viewModel: LanguageSettingsViewModel) {
    val state = current.value
    val onEvent: (UiEvent) -> Unit = viewModel::handleEvent
    val query = state.query.trim()
    SettingsScaffold(stringResource(R.string.settings_language), onBack) {
        item {
            TabRow(selectedTabIndex = state.tab.ordinal) {
                Tab(state.tab == ResetDialogVisibility.CONTENT, { onEvent(TabChangedEvent(ResetDialogVisibility.CONTENT)) }, text = { Text(stringResource(R.string.language_tab_content)) })
                Tab(state.tab == ResetDialogVisibility.REGION, { onEvent(TabChangedEvent(ResetDialogVisibility.REGION)) }, text = { Text(stringResource(R.string.language_tab_region)) })
            }
        }
        item {
            OutlinedTextField(
                value = state.query,
                onValueChange = { onEvent(QueryChanged(it)) },
                singleLine = true,
                placeholder = { Text(stringResource(R.string.language_search)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
        when {
            state.isLoading -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            state.error != null -> item { ActionSettingRow(stringResource(R.string.language_load_failed), stringResource(R.string.language_retry), onClick = { onEvent(PinSubmitted) }) }
            state.tab == ResetDialogVisibility.CONTENT -> {
                item { FallbackSwitchItem(viewModel, current) }
                // The selected language first, then by language name, then by region name.
                val options = state.translations.filter { query.isEmpty() || it.languageName.contains(query, true) || it.regionName.contains(query, true) || it.tag.contains(query, true) }
                    .sortedWith(ChainedComparator(ChainedComparator(OptionComparator(0, state), 0), 1) as Comparator<TranslationOption>)
                val content = OptionItemContent(0, options, viewModel, current)
                items(options.size) { content(this, it) }
            }
            else -> {
                // The selected region first, then by name.
                val regions = state.regions.filter { query.isEmpty() || it.name.contains(query, true) || it.code.contains(query, true) }
                    .sortedWith(ChainedComparator(OptionComparator(1, state), 2) as Comparator<RegionOption>)
                val content = OptionItemContent(1, regions, viewModel, current)
                items(regions.size) { content(this, it) }
            }
        }
    }
}

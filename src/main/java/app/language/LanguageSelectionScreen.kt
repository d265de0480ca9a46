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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ActionSettingRow
import app.settings.SettingsScaffold
import app.settings.SwitchSettingRow
import com.fentenex.cinema.R

/** The LanguageSelection route: content language (translations of the catalogue) and region, with the English fallback. */
@Composable
fun LanguageSelectionScreen(onBack: () -> Unit, viewModel: LanguageSettingsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LanguageSelectionContent(state, onBack, viewModel::handleEvent)
}

@Composable
fun LanguageSelectionContent(state: LanguageSelectionUiState, onBack: () -> Unit, onEvent: (UiEvent) -> Unit) {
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
                item { SwitchSettingRow(stringResource(R.string.language_english_fallback), null, state.settings.includeEnglishFallback) { onEvent(SetEnglishFallbackEvent(it)) } }
                val options = state.translations.filter { query.isEmpty() || it.languageName.contains(query, true) || it.regionName.contains(query, true) || it.tag.contains(query, true) }
                for (option in options) {
                    item {
                        ActionSettingRow(
                            option.languageName,
                            option.regionName.ifBlank { null },
                            value = if (option.tag == state.settings.contentLanguage) "✓" else null,
                            onClick = { onEvent(SelectContentLanguage(option.tag)) },
                        )
                    }
                }
            }
            else -> {
                val regions = state.regions.filter { query.isEmpty() || it.name.contains(query, true) || it.code.contains(query, true) }
                for (region in regions) {
                    item { ActionSettingRow(region.name, region.code, value = if (region.code == state.settings.region) "✓" else null, onClick = { onEvent(SelectRegion(region.code)) }) }
                }
            }
        }
    }
}

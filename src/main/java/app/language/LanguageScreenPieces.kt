package app.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.settings.SwitchSettingRow
import app.language.LanguageSelectionUiState as LanguageUiState
import app.language.LanguageSettingsViewModel as LanguageViewModel
import com.fentenex.cinema.R

// Block 0 of ScreenContentLambda (the English-fallback switch), moved here unchanged so that it
// is built; data is the view model and callbacks the screen's state.

@Suppress("UNCHECKED_CAST")
@Composable
internal fun FallbackSwitchItem(data: Any?, callbacks: Any?) {
        val title = stringResource(R.string.language_english_fallback)
        // Reading State.value here subscribes this block to the language state, so the switch
        // recomposes when the setting changes.
        val includeEnglishFallback = (callbacks as State<LanguageUiState>).value.settings.includeEnglishFallback
        val viewModel = data as LanguageViewModel
        SwitchSettingRow(
            title,
            stringResource(R.string.language_english_fallback_summary),
            includeEnglishFallback,
            onChange = { viewModel.handleEvent(SetEnglishFallbackEvent(it)) },
        )
}

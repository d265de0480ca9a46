/*
 * Draws the audio settings page from the view model's state: a scrolling column of choices and
 * switches, plus two option sheets. Every change goes to the view model through
 * SettingsEventMapper or ShowSheetAction, chosen by a number. The switches show new values only
 * once they come back in state. The language sheet's visibility is view model state, while the
 * channel sheet's is a local flag.
 */
package app.audio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.data.MediaFormats
import app.playback.settings.OptionSheet
import app.playback.settings.SettingChoice
import app.playback.settings.SettingSwitch
import app.playback.settings.TopBarScaffold
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.AudioChannels

/** The AudioSettings route: language, original audio, channels and the sound switches. */
@Composable
fun AudioSettingsScreen(navController: NavController, viewModel: AudioViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val settings = state.settings
    // Held with remember in the composable, so an open channel sheet closes if the screen leaves
    // composition, unlike the language sheet held by the view model.
    var channelSheet by remember { mutableStateOf(false) }
    // Every AudioChannels value needs an entry, because getValue below throws
    // NoSuchElementException for a missing key.
    val channelLabels = mapOf(
        AudioChannels.AUTO to stringResource(R.string.audio_channels_auto),
        AudioChannels.STEREO to stringResource(R.string.audio_channels_stereo),
        AudioChannels.SURROUND to stringResource(R.string.audio_channels_surround),
    )
    Column(Modifier.fillMaxSize()) {
        TopBarScaffold(stringResource(R.string.audio_settings), onBack = { navController.popBackStack() })
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The stored code shows by its English name when listed, else by a name made from the code.
            val languageName = state.languages.find { it.code == settings.language }?.englishName
                ?: MediaFormats.formatLanguageName(settings.language)
            SettingChoice(stringResource(R.string.audio_language), languageName) {
                // Tapping does nothing until the languages have loaded, so this row opens no sheet
                // with an empty list.
                if (state.languages.isNotEmpty()) ShowSheetAction(viewModel, 1).invoke()
            }
            // The numbers choose the setting that SettingsEventMapper writes: 0 language, 1
            // original audio, 2 channels, 3 boost, 4 normalize, 5 skip silence and 6 interruption,
            // matching SettingsUpdater's numbers in the view model.
            SettingSwitch(stringResource(R.string.audio_prefer_original), stringResource(R.string.audio_prefer_original_summary), settings.preferOriginal) { SettingsEventMapper(viewModel, 1)(it) }
            SettingChoice(stringResource(R.string.audio_channels), channelLabels.getValue(settings.channels)) { channelSheet = true }
            SettingSwitch(stringResource(R.string.audio_volume_boost), stringResource(R.string.audio_volume_boost_summary), settings.volumeBoost) { SettingsEventMapper(viewModel, 3)(it) }
            SettingSwitch(stringResource(R.string.audio_normalize), stringResource(R.string.audio_normalize_summary), settings.normalizeLoudness) { SettingsEventMapper(viewModel, 4)(it) }
            SettingSwitch(stringResource(R.string.audio_skip_silence), stringResource(R.string.audio_skip_silence_summary), settings.skipSilence) { SettingsEventMapper(viewModel, 5)(it) }
            SettingSwitch(stringResource(R.string.audio_pause_on_interruption), stringResource(R.string.audio_pause_on_interruption_summary), settings.pauseOnInterruption) { SettingsEventMapper(viewModel, 6)(it) }
        }
    }
    if (state.showLanguageSheet) {
        // Options are pairs of code and English name, and the stored code marks the selection.
        // Dismissing uses ShowSheetAction 0, whereas the row above opens the sheet with 1.
        OptionSheet(
            stringResource(R.string.audio_language),
            state.languages.map { it.code to it.englishName },
            settings.language,
            { SettingsEventMapper(viewModel, 0)(it) },
            { ShowSheetAction(viewModel, 0).invoke() },
        )
    }
    if (channelSheet) {
        // Picking writes the channel and clears the local flag in the same lambda, so the sheet
        // closes without waiting for the new state.
        OptionSheet(
            stringResource(R.string.audio_channels),
            channelLabels.toList(),
            settings.channels,
            { SettingsEventMapper(viewModel, 2)(it); channelSheet = false },
            { channelSheet = false },
        )
    }
}

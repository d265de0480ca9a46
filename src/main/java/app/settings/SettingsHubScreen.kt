package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.detail.CheckForUpdatesRequest
import app.ui.detail.ResetSettingsRequest
import app.ui.detail.SettingsAction
import app.ui.detail.SettingsUiState
import app.ui.detail.SettingsViewModel
import app.ui.detail.ShowResetDialogAction
import com.fentenex.cinema.R
import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/** The Settings route: one row per settings screen, the update check and the reset of all settings. */
@Composable
fun SettingsScreen(onBack: () -> Unit, onNavigate: (ScenaRoute) -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    SettingsHubContent(state, onBack, onNavigate, viewModel::handleAction)
}

@Composable
fun SettingsHubContent(state: SettingsUiState, onBack: () -> Unit, onNavigate: (ScenaRoute) -> Unit, onAction: (SettingsAction) -> Unit) {
    SettingsScaffold(stringResource(R.string.settings_title), onBack) {
        item { SettingsHeader(stringResource(R.string.settings_general)) }
        item { ActionSettingRow(stringResource(R.string.settings_profile), onClick = { onNavigate(ScenaRoute.Profile) }) }
        item { ActionSettingRow(stringResource(R.string.settings_appearance), onClick = { onNavigate(ScenaRoute.AppearanceSettings) }) }
        item { ActionSettingRow(stringResource(R.string.settings_language), onClick = { onNavigate(ScenaRoute.LanguageSelection) }) }
        item { ActionSettingRow(stringResource(R.string.settings_notifications), onClick = { onNavigate(ScenaRoute.NotificationSettings) }) }
        item { ActionSettingRow(stringResource(R.string.lock_tab_settings), onClick = { onNavigate(ScenaRoute.AppLock) }) }
        item {
            ActionSettingRow(
                stringResource(R.string.parental_title),
                value = stringResource(if (state.parental.enabled) R.string.settings_on else R.string.settings_off),
                onClick = { onNavigate(ScenaRoute.ParentalControls) },
            )
        }
        item { SettingsHeader(stringResource(R.string.settings_playback)) }
        item { ActionSettingRow(stringResource(R.string.settings_player), onClick = { onNavigate(ScenaRoute.PlaybackSettings) }) }
        item { ActionSettingRow(stringResource(R.string.settings_subtitles), onClick = { onNavigate(ScenaRoute.SubtitleSettings) }) }
        item { ActionSettingRow(stringResource(R.string.settings_audio), onClick = { onNavigate(ScenaRoute.AudioSettings) }) }
        item { SettingsHeader(stringResource(R.string.settings_downloads_network)) }
        item { ActionSettingRow(stringResource(R.string.settings_downloads), onClick = { onNavigate(ScenaRoute.Downloads) }) }
        item { ActionSettingRow(stringResource(R.string.settings_network), onClick = { onNavigate(ScenaRoute.NetworkSettings) }) }
        item { ActionSettingRow(stringResource(R.string.settings_storage), onClick = { onNavigate(ScenaRoute.StorageSettings) }) }
        item { SettingsHeader(stringResource(R.string.settings_more)) }
        item { ActionSettingRow(stringResource(R.string.settings_updates), updateStatus(state.updateState), onClick = { onAction(CheckForUpdatesRequest) }) }
        item { ActionSettingRow(stringResource(R.string.backup_title), onClick = { onNavigate(ScenaRoute.BackupRestore) }) }
        item { ActionSettingRow(stringResource(R.string.settings_binge_queue), onClick = { onNavigate(ScenaRoute.BingeQueue) }) }
        item { ActionSettingRow(stringResource(R.string.update_header_title), onClick = { onNavigate(ScenaRoute.WhatsNew) }) }
        item { ActionSettingRow(stringResource(R.string.about_title), onClick = { onNavigate(ScenaRoute.About) }) }
        item { ActionSettingRow(stringResource(R.string.settings_reset), stringResource(R.string.settings_reset_subtitle), onClick = { onAction(ShowResetDialogAction(true)) }) }
    }
    if (state.showResetDialog) {
        AlertDialog(
            onDismissRequest = { onAction(ShowResetDialogAction(false)) },
            title = { Text(stringResource(R.string.settings_reset)) },
            text = { Text(stringResource(R.string.settings_reset_subtitle)) },
            confirmButton = { TextButton(onClick = { onAction(ResetSettingsRequest) }) { Text(stringResource(R.string.settings_reset_confirm)) } },
            dismissButton = { TextButton(onClick = { onAction(ShowResetDialogAction(false)) }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** The update row's subtitle for the coordinator's state; none while idle. */
@Composable
private fun updateStatus(state: UpdateState?): String? = when (state) {
    null, UpdateState.Idle -> null
    UpdateState.Checking -> stringResource(R.string.update_checking)
    UpdateState.UpToDate -> stringResource(R.string.update_up_to_date)
    is UpdateState.Available -> stringResource(R.string.update_available_text, state.release.versionName)
    is UpdateState.Downloading -> stringResource(R.string.update_downloading_title, state.release.versionName)
    is UpdateState.ReadyToInstall -> stringResource(R.string.update_ready_title)
    is UpdateState.Installing -> stringResource(R.string.update_installing_text)
    is UpdateState.InstalledNotice -> stringResource(R.string.update_installed_title)
    is UpdateState.Failed -> stringResource(R.string.update_failed_title)
}

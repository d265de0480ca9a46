/*
 * Builds the main settings list from SettingsViewModel state and sends every click one of two
 * ways: RouteDispatcher with a fixed index for navigation, or ActionDispatcher with a fixed index
 * for view model actions. One-off effects are collected in SettingsScreen. The reset dialog is
 * drawn over the list when the state asks for it.
 */
package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.MediaFormats
import app.theme.LocalDimens
import app.ui.detail.AboutSettingsItem
import app.ui.detail.ActionDispatcher
import app.ui.detail.DisplaySettingsItem
import app.ui.detail.GeneralSettingsSection
import app.ui.detail.NavigationEventCollector
import app.ui.detail.PlaybackSettingsItem
import app.ui.detail.RouteDispatcher
import app.ui.detail.SettingsUiState
import app.ui.detail.SettingsViewModel
import com.fentenex.cinema.R
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/**
 * The Settings route: the first commit's sections (general, playback, display, about) and rows,
 * each click a RouteDispatcher (a screen) or an ActionDispatcher (a view model action); the
 * view model's one-off effects (parental controls, the reset message) go through
 * NavigationEventCollector.
 */
@Composable
fun SettingsScreen(onBack: () -> Unit, onNavigate: (ScenaRoute) -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    // The state is kept as a State object rather than unwrapped, so child items read .value
    // themselves.
    val state = viewModel.state.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Collection is keyed on the view model and lasts while the screen is composed; the collector
    // receives navigation, the snackbar and a context.
    LaunchedEffect(viewModel) { viewModel.effects.collect(NavigationEventCollector(onNavigate, snackbar, context)) }
    SettingsHubContent(state, onBack, onNavigate, viewModel, snackbar)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsHubContent(state: State<SettingsUiState>, onBack: () -> Unit, onNavigate: (ScenaRoute) -> Unit, viewModel: SettingsViewModel, snackbar: SnackbarHostState) {
    val settings = state.value.settings
    val dimens = LocalDimens.current
    // onNavigate is unchecked-cast to (Any?) -> Unit, the type the dispatchers and sections take;
    // hence the suppression above.
    val navigate = onNavigate as (Any?) -> Unit
    val uriHandler = LocalUriHandler.current
    // Each call makes a new RouteDispatcher, which is why every row wraps it in
    // remember(navigate).
    fun route(index: Int) = RouteDispatcher(index, navigate) as () -> Unit
    SettingsScaffold(stringResource(R.string.settings_title), onBack, snackbar) {
        item { GeneralSettingsSection(settings, dimens, navigate) }
        item {
            // The parental row shows on or off from settings.parental.enabled and dispatches
            // action 3 on tap.
            ActionSettingRow(
                stringResource(R.string.parental_title),
                value = stringResource(if (settings.parental.enabled) R.string.settings_on else R.string.settings_off),
                onClick = remember(viewModel) { ActionDispatcher(viewModel, 3) as () -> Unit },
            )
        }
        // The playback and display items take onSettingsChange as a bound reference, so their
        // edits go straight to the view model.
        item { PlaybackSettingsItem(settings, viewModel::onSettingsChange, viewModel, dimens) }
        item { ActionSettingRow(stringResource(R.string.settings_player), onClick = remember(navigate) { route(6) }) }
        item { ActionSettingRow(stringResource(R.string.settings_subtitles), onClick = remember(navigate) { route(7) }) }
        item { ActionSettingRow(stringResource(R.string.settings_audio), onClick = remember(navigate) { route(8) }) }
        item { DisplaySettingsItem(settings, viewModel::onSettingsChange, state, dimens) }
        item { SettingsHeader(stringResource(R.string.settings_downloads_network)) }
        // The downloads row shows the download count from the state.
        item { ActionSettingRow(stringResource(R.string.settings_downloads), value = state.value.downloadCount.toString(), onClick = remember(navigate) { route(9) }) }
        item { ActionSettingRow(stringResource(R.string.settings_network), onClick = remember(navigate) { route(10) }) }
        // The storage row reuses the cache summary string but fills it with downloadsBytes,
        // formatted by MediaFormats.
        item {
            ActionSettingRow(
                stringResource(R.string.settings_storage),
                value = stringResource(R.string.network_cache_summary, MediaFormats.formatFileSize(state.value.storageInfo.downloadsBytes)),
                onClick = remember(navigate) { route(11) },
            )
        }
        item { SettingsHeader(stringResource(R.string.settings_more)) }
        // Route indices are fixed per row and do not follow the on-screen order: backup uses 13
        // and appears before the binge queue's 12.
        item { ActionSettingRow(stringResource(R.string.backup_title), onClick = remember(navigate) { route(13) }) }
        item { ActionSettingRow(stringResource(R.string.settings_binge_queue), onClick = remember(navigate) { route(12) }) }
        item { ActionSettingRow(stringResource(R.string.update_header_title), onClick = remember(navigate) { route(14) }) }
        item { ActionSettingRow(stringResource(R.string.about_title), onClick = remember(navigate) { route(15) }) }
        // The about item opens links through the platform URI handler.
        item { AboutSettingsItem({ uriHandler.openUri(it) }, viewModel, state, dimens) }
    }
    // In the reset dialog, dismissing and cancel both send action 1, and confirming sends action
    // 0.
    if (state.value.showResetDialog) {
        AlertDialog(
            onDismissRequest = remember(viewModel) { ActionDispatcher(viewModel, 1) as () -> Unit },
            title = { Text(stringResource(R.string.settings_reset)) },
            text = { Text(stringResource(R.string.settings_reset_subtitle)) },
            confirmButton = { TextButton(onClick = remember(viewModel) { ActionDispatcher(viewModel, 0) as () -> Unit }) { Text(stringResource(R.string.settings_reset_confirm)) } },
            dismissButton = { TextButton(onClick = remember(viewModel) { ActionDispatcher(viewModel, 1) as () -> Unit }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

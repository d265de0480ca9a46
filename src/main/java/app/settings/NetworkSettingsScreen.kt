/*
 * Builds the network settings screen from one state object, which the view model exposes as a
 * StateFlow, and turns user input into view model calls. EventDispatchAction and
 * SettingChangeListener objects carry a fixed index, while the dialog dispatches the event classes
 * directly. The top composable collects the state and shows one-off messages in a snackbar, the
 * content lays out the rows, and the dialog edits the server URL. The URL's text lives only in the
 * state, so every keystroke goes through the view model and back.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.MediaFormats
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.ImageQualitySetting
import netcheck.LockAttempt

/**
 * The NetworkSettings route: connection status, the server (custom URL and its check), the
 * download and image settings, and the cache.
 */
@Composable
fun NetworkSettingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    // collectAsState needs no initial value here because settingsFlow is a StateFlow.
    val state by viewModel.settingsFlow.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The effect below outlives a single composition; reading current gives it the latest state
    // without restarting it.
    val current = rememberUpdatedState(state)
    // A message or a finished clear is shown once; SettingsStateCollector then resets them.
    val message = state.message
    // A pending message wins over the cache-cleared notice, so when both are set only the message
    // is shown. The message is a string resource id, formatted with messageArgs.
    val text = when {
        message != null -> context.getString(message, *state.messageArgs.toTypedArray())
        state.cacheCleared -> context.getString(R.string.network_cache_cleared)
        else -> null
    }
    // Keyed on the text: a new text launches a fresh effect, while the same text across
    // recompositions does not relaunch it.
    if (text != null) LaunchedEffect(text) { SettingsStateCollector(snackbar, text, viewModel, current)(this) }
    NetworkSettingsContent(state, onBack, snackbar, viewModel)
}

@Composable
private fun NetworkSettingsContent(state: NetworkSettingsUiState, onBack: () -> Unit, snackbar: SnackbarHostState, viewModel: SettingsViewModel) {
    val settings = state.settings
    SettingsScaffold(stringResource(R.string.settings_network), onBack, snackbar) {
        item { SettingsHeader(stringResource(R.string.network_connection)) }
        // The connection status row has a null click, so it only displays.
        item { ActionSettingRow(stringResource(R.string.network_connection), connectionText(state), null) }
        item {
            // The summary is the current URL, labelled custom or default. remember(viewModel)
            // keeps one click object across recompositions.
            ActionSettingRow(
                stringResource(R.string.network_server_title),
                state.serverUrl,
                stringResource(if (state.serverIsCustom) R.string.network_server_custom else R.string.network_server_default),
            remember(viewModel) { EventDispatchAction(viewModel, 2) as () -> Unit })
        }
        item {
            // While a check runs, the row shows the running text and its click is null, so a
            // second check cannot start from this row.
            ActionSettingRow(
                stringResource(R.string.network_check_title),
                stringResource(if (state.isTesting) R.string.network_check_running else R.string.network_check_summary),
                onClick = if (state.isTesting) null else remember(viewModel) { EventDispatchAction(viewModel, 3) as () -> Unit },
            )
        }
        // The DNS row is text only, with no click.
        item { ActionSettingRow(stringResource(R.string.network_dns_title), stringResource(R.string.network_dns_summary)) }
        item { SettingsHeader(stringResource(R.string.settings_downloads)) }
        // Switch changes go to a SettingChangeListener with a fixed index; a new listener is made
        // on each recomposition.
        item { SwitchSettingRow(stringResource(R.string.network_wifi_only_downloads), stringResource(R.string.network_wifi_only_downloads_summary), settings.wifiOnlyDownloads, onChange = SettingChangeListener(viewModel, 1)::invoke) }
        item { SwitchSettingRow(stringResource(R.string.network_wifi_only_streaming), stringResource(R.string.network_wifi_only_streaming_summary), settings.wifiOnlyStreaming, onChange = SettingChangeListener(viewModel, 2)::invoke) }
        item {
            ActionSettingRow(stringResource(R.string.network_parallel_downloads), value = stringResource(R.string.network_parallel_downloads_value, settings.maxParallelDownloads))
            // With a range of 1 to 4 and steps = 2, the slider stops only at 1, 2, 3 and 4. It
            // reports the raw Float to the listener.
            Slider(settings.maxParallelDownloads.toFloat(), SettingChangeListener(viewModel, 3)::invoke, Modifier.padding(horizontal = 16.dp), valueRange = 1f..4f, steps = 2)
        }
        item { SettingsHeader(stringResource(R.string.network_data_images)) }
        item { SwitchSettingRow(stringResource(R.string.network_data_saver), stringResource(R.string.network_data_saver_summary), settings.dataSaver, onChange = SettingChangeListener(viewModel, 4)::invoke) }
        item {
            ActionSettingRow(stringResource(R.string.network_image_quality))
            // mapOf keeps insertion order, so the chips appear as LOW, MEDIUM, HIGH, ORIGINAL.
            val labels = mapOf(
                ImageQualitySetting.LOW to stringResource(R.string.network_image_quality_low),
                ImageQualitySetting.MEDIUM to stringResource(R.string.network_image_quality_medium),
                ImageQualitySetting.HIGH to stringResource(R.string.network_image_quality_high),
                ImageQualitySetting.ORIGINAL to stringResource(R.string.network_image_quality_original),
            )
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                for ((quality, label) in labels) {
                    // A chip is selected when its quality equals the stored one; a tap calls
                    // listener index 5 with that quality.
                    FilterChip(quality == settings.imageQuality, { SettingChangeListener(viewModel, 5)(quality) }, { Text(label) }, Modifier.padding(end = 8.dp))
                }
            }
        }
        item { SwitchSettingRow(stringResource(R.string.network_preload_images), stringResource(R.string.network_preload_images_summary), settings.preloadImages, onChange = SettingChangeListener(viewModel, 6)::invoke) }
        item { SettingsHeader(stringResource(R.string.network_cache_title)) }
        item {
            // Clearing is allowed only while no clear runs and the cache holds something.
            ActionSettingRow(
                stringResource(R.string.settings_clear_cache),
                stringResource(R.string.network_cache_summary, MediaFormats.formatFileSize(state.cacheBytes)),
                onClick = if (!state.isClearingCache && state.cacheBytes > 0) remember(viewModel) { EventDispatchAction(viewModel, 4) as () -> Unit } else null,
            )
        }
    }
    // The dialog sits outside the scaffold and appears only while showServerDialog is true.
    if (state.showServerDialog) ServerUrlDialog(state, viewModel)
}

/**
 * Builds the status line. When not online it is the offline text alone. Otherwise it is the
 * connection type and the metered flag joined by a middle dot: Wi-Fi on a metered link gives the
 * Wi-Fi text, a dot, then the metered text.
 */
@Composable
private fun connectionText(state: NetworkSettingsUiState): String {
    val status = state.status
    if (!status.online) return stringResource(R.string.network_status_offline)
    // Only Wi-Fi, Ethernet and cellular have their own labels; any other LockAttempt value falls
    // through to the generic text.
    val type = when (status.connectionType) {
        LockAttempt.WIFI -> stringResource(R.string.network_status_wifi)
        LockAttempt.ETHERNET -> stringResource(R.string.network_status_ethernet)
        LockAttempt.CELLULAR -> stringResource(R.string.network_status_cellular)
        else -> stringResource(R.string.network_status_other)
    }
    return type + " · " + stringResource(if (status.metered) R.string.network_status_metered_true else R.string.network_status_metered_false)
}

/**
 * Dialog for editing the server URL. Dismissing it from outside and pressing the cancel button
 * both dispatch index 0.
 */
@Composable
private fun ServerUrlDialog(state: NetworkSettingsUiState, viewModel: SettingsViewModel) {
    // The field shows state.serverUrl and dispatches ServerUrlUpdatedEvent on each edit, and OK
    // submits that same state text. serverError turns on the error look and the invalid-URL line.
    AlertDialog(
        onDismissRequest = remember(viewModel) { EventDispatchAction(viewModel, 0) as () -> Unit },
        title = { Text(stringResource(R.string.network_server_title)) },
        text = {
            OutlinedTextField(
                state.serverUrl,
                { viewModel.dispatch(ServerUrlUpdatedEvent(it)) },
                singleLine = true,
                isError = state.serverError,
                supportingText = if (state.serverError) ({ Text(stringResource(R.string.network_server_invalid)) }) else null,
            )
        },
        confirmButton = { TextButton({ viewModel.dispatch(ServerUrlSubmittedEvent(state.serverUrl)) }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = {
            Row {
                // Restore dispatches RestoreDefaultServerEvent directly rather than through an
                // index.
                TextButton({ viewModel.dispatch(RestoreDefaultServerEvent) }) { Text(stringResource(R.string.network_server_restore)) }
                TextButton(remember(viewModel) { EventDispatchAction(viewModel, 0) as () -> Unit }) { Text(stringResource(android.R.string.cancel)) }
            }
        },
    )
}

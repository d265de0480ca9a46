/*
 * Shows the notification settings: switches grouped under downloads and discover, then the
 * vacation-mode row and its chips. The screen collects the view model's settings state and
 * forwards every edit as a SettingsChange through submitChange. A lifecycle observer submits
 * FinishWorking on every resume. While permissionGranted is false, every switch is passed enabled
 * as false, and a first row offers a way into the system settings.
 */
package app.ui.notifications

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.settings.ActionSettingRow
import app.settings.SettingsHeader
import app.settings.SettingsScaffold
import app.settings.SwitchSettingRow
import com.fentenex.cinema.R
import java.text.DateFormat
import java.util.Date

/** The NotificationSettings route; the permission flag is read again on every resume. */
@Composable
fun NotificationSettingsScreen(onBack: () -> Unit, viewModel: NotificationSettingsViewModel = hiltViewModel()) {
    val state by viewModel.settings.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying the effect on lifecycleOwner and viewModel removes the old observer and adds a new
    // one if either changes, so an earlier owner or view model is never left observed.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.submitChange(FinishWorking) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val context = LocalContext.current
    // The permission row's tap builds a SettingsFactory from the current context and 0 and invokes
    // it, once per tap.
    NotificationSettingsContent(state, onBack, viewModel::submitChange) { SettingsFactory(context, 0)() }
}

@Composable
fun NotificationSettingsContent(state: NotificationSettingsUiState, onBack: () -> Unit, onChange: (SettingsChange) -> Unit, onOpenSystemSettings: () -> Unit) {
    val settings = state.settings
    val enabled = state.permissionGranted
    SettingsScaffold(stringResource(R.string.settings_notifications), onBack) {
        // The permission row is an extra first item, present only while the permission is off.
        if (!enabled) item { ActionSettingRow(stringResource(R.string.notify_permission_off), stringResource(R.string.notify_permission_open), onClick = onOpenSystemSettings) }
        item { SettingsHeader(stringResource(R.string.settings_downloads)) }
        // Each switch sends its own SettingsChange type carrying the new Boolean, and every switch
        // is passed the permission flag as its enabled argument.
        item { SwitchSettingRow(stringResource(R.string.notify_download_progress), null, settings.downloadProgress, enabled) { onChange(BackupPayload(it)) } }
        item { SwitchSettingRow(stringResource(R.string.notify_download_complete), null, settings.downloadComplete, enabled) { onChange(MovieDetailContentAction(it)) } }
        item { SwitchSettingRow(stringResource(R.string.notify_download_failed), null, settings.downloadFailed, enabled) { onChange(MovieDetailRecomposeScope(it)) } }
        item { SwitchSettingRow(stringResource(R.string.notify_vibrate), null, settings.vibration, enabled) { onChange(PinSubmitted(it)) } }
        item { SettingsHeader(stringResource(R.string.notify_discover)) }
        item { SwitchSettingRow(stringResource(R.string.notify_new_episodes), stringResource(R.string.notify_new_episodes_summary), settings.newEpisodes, enabled) { onChange(ExportContinuation(it)) } }
        item { SwitchSettingRow(stringResource(R.string.notify_recommendations), null, settings.recommendations, enabled) { onChange(ErrorCategory(it)) } }
        item {
            // isVacationActive picks between the until-date text and the off text.
            // vacationModeUntil becomes a Date as epoch milliseconds, formatted in the default
            // locale's date style.
            val subtitle = if (settings.isVacationActive()) {
                stringResource(R.string.notify_vacation_until, DateFormat.getDateInstance().format(Date(settings.vacationModeUntil)))
            } else {
                stringResource(R.string.notify_vacation_off)
            }
            ActionSettingRow(stringResource(R.string.notify_vacation), subtitle)
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                // The chips send PlaybackErrorInfo with 0, 7, 14 or 30 days. Only the 0 chip can
                // show as selected, and only while no vacation is active.
                for ((days, label) in listOf(0 to R.string.notify_vacation_none, 7 to R.string.notify_vacation_week, 14 to R.string.notify_vacation_two_weeks, 30 to R.string.notify_vacation_month)) {
                    FilterChip(
                        selected = if (days == 0) !settings.isVacationActive() else false,
                        onClick = { onChange(PlaybackErrorInfo(days)) },
                        label = { Text(stringResource(label)) },
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }
        }
    }
}

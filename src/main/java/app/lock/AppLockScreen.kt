package app.lock

import androidx.biometric.BiometricManager
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import android.widget.Toast
import app.theme.LocalDimens
import app.ui.detail.PinCodeField
import app.ui.detail.PinStyle
import app.settings.ActionSettingRow
import app.settings.SettingsScaffold
import app.settings.SwitchSettingRow
import com.fentenex.cinema.R

/** The AppLock route: PIN lock switch, biometric unlock switch and PIN reset; [onLockChanged] tells the main view model to read the lock again. */
@Composable
fun AppLockScreen(onBack: () -> Unit, onLockChanged: () -> Unit, viewModel: LockViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect {
            if (it == NavigateBack) onBack()
            else { Toast.makeText(context, R.string.app_lock_updated, Toast.LENGTH_SHORT).show(); onLockChanged() }
        }
    }
    val biometricAvailable = remember(context) {
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
    AppLockContent(state, biometricAvailable, onBack, viewModel::onEvent, ActionCallback(viewModel, 0), ActionCallback(viewModel, 1))
}

@Composable
fun AppLockContent(state: LockState, biometricAvailable: Boolean, onBack: () -> Unit, onEvent: (PinEvent) -> Unit, onResetPin: () -> Unit, onForgotPin: () -> Unit) {
    SettingsScaffold(stringResource(R.string.lock_tab_settings), onBack) {
        item {
            SwitchSettingRow(
                stringResource(R.string.lock_tab_settings),
                stringResource(if (state.lockEnabled) R.string.lock_status_enabled else R.string.lock_status_disabled),
                state.lockEnabled,
            ) { onEvent(ToggleLockEvent) }
        }
        item {
            SwitchSettingRow(stringResource(R.string.lock_biometric), null, state.biometricEnabled, enabled = state.hasPin && biometricAvailable) {
                onEvent(SetBiometricEvent(it))
            }
        }
        if (state.hasPin) item { ActionSettingRow(stringResource(R.string.title_reset_pin), onClick = onResetPin) }
    }
    if (state.showPinDialog) PinDialog(state.pinError, onSubmit = { onEvent(PinSubmitted(it)) }, onDismiss = { onEvent(DismissPinDialogEvent) })
    if (state.showResetDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(DismissPinDialogEvent) },
            title = { Text(stringResource(R.string.title_reset_pin)) },
            text = { Text(stringResource(R.string.lock_reset_message)) },
            confirmButton = { TextButton(onClick = onForgotPin) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onEvent(DismissPinDialogEvent) }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** A PIN entry dialog: the dot row over the hidden field ([PinCodeField]); [error] shows its error. */
@Composable
fun PinDialog(
    error: Boolean,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    title: String = stringResource(R.string.lock_set_pin),
) {
    val pin = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            PinCodeField(PinStyle.Boxes, error, pin, LocalDimens.current)
        },
        confirmButton = { TextButton(onClick = { onSubmit(pin.value); pin.value = "" }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

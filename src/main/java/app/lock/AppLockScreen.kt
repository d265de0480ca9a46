package app.lock

import androidx.biometric.BiometricManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ActionSettingRow
import app.settings.SettingsScaffold
import app.settings.SwitchSettingRow
import com.fentenex.cinema.R

/** The AppLock route: PIN lock switch, biometric unlock switch and PIN reset; [onLockChanged] tells the main view model to read the lock again. */
@Composable
fun AppLockScreen(onBack: () -> Unit, onLockChanged: () -> Unit, viewModel: LockViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { if (it == NavigateBack) onBack() else onLockChanged() }
    }
    val context = LocalContext.current
    val biometricAvailable = remember(context) {
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
    AppLockContent(state, biometricAvailable, onBack, viewModel::onEvent)
}

@Composable
fun AppLockContent(state: LockState, biometricAvailable: Boolean, onBack: () -> Unit, onEvent: (PinEvent) -> Unit) {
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
        if (state.hasPin) item { ActionSettingRow(stringResource(R.string.title_reset_pin), onClick = { onEvent(ResetPinEvent) }) }
    }
    if (state.showPinDialog) PinDialog(state.pinError, onSubmit = { onEvent(PinSubmitted(it)) }, onDismiss = { onEvent(DismissPinDialogEvent) })
    if (state.showResetDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(DismissPinDialogEvent) },
            title = { Text(stringResource(R.string.title_reset_pin)) },
            text = { Text(stringResource(R.string.lock_reset_message)) },
            confirmButton = { TextButton(onClick = { onEvent(ForgotPinEvent) }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onEvent(DismissPinDialogEvent) }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** A PIN entry dialog: digits only, at most 8, hidden; [error] shows the too-short message. */
@Composable
fun PinDialog(
    error: Boolean,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    title: String = stringResource(R.string.lock_set_pin),
    errorText: String = stringResource(R.string.lock_pin_error),
) {
    var pin by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                OutlinedTextField(
                    value = pin,
                    onValueChange = { value -> if (value.length <= 8 && value.all(Char::isDigit)) pin = value },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                if (error) Text(errorText, color = MaterialTheme.colorScheme.error)
            }
        },
        confirmButton = { TextButton(onClick = { onSubmit(pin); pin = "" }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

package app.lock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Without a PIN, opens the PIN dialog; otherwise clears the PIN and biometric setting.
 */
class ToggleLockTask(
    private val viewModel: LockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads hasPin as loaded into state, not from storage, so it depends on the load task
        // having run first.
        if (!viewModel.state.value.hasPin) {
            viewModel.state.update { it.copy(showPinDialog = true, pinError = false) }
            return
        }
        // Both keys are cleared together, so biometric unlock is never left on without a PIN.
        viewModel.setExtra.set("app_lock_pin", null)
        viewModel.setExtra.set("app_lock_biometric", null)
        viewModel.state.update { it.copy(hasPin = false, biometricEnabled = false) }
        // ShowMessage is sent before NavigateBack so listeners see the change before the screen
        // closes.
        viewModel.events.send(ShowMessageContent())
        viewModel.events.send(NavigateBack)
    }
}

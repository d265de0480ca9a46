package app.lock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Reads the stored PIN and biometric flag and publishes them in the UI state.
 */
class LoadLockStateTask(
    private val viewModel: LockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pin = viewModel.getExtra.read("app_lock_pin")
        val biometric = viewModel.getExtra.read("app_lock_biometric")
        // A missing value counts as disabled; any string other than "true" (ignoring case) also
        // reads as false.
        val biometricEnabled = biometric != null && biometric.toBoolean()
        viewModel.state.update {
            // A blank stored PIN is treated the same as none.
            it.copy(hasPin = !pin.isNullOrBlank(), biometricEnabled = biometricEnabled)
        }
    }
}

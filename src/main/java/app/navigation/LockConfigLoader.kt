/*
 * Reads the stored lock PIN and biometric flag into uiState, and enables the lock exactly when a
 * non-blank PIN exists.
 */
package app.navigation

import kotlinx.coroutines.flow.update

internal class LockConfigLoader(
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        val pin = viewModel.getExtra.read("app_lock_pin")
        val biometricEnabled = viewModel.getExtra.read("app_lock_biometric")?.toBoolean() ?: false
        viewModel.uiState.update { it.copy(hasPin = pin.isNullOrBlank().not(), lockEnabled = pin.isNullOrBlank().not(), biometricEnabled = biometricEnabled) }
    }
}

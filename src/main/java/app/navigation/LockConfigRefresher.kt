/*
 * Reloads the lock PIN and biometric flag into uiState; unlike the loader it never turns the lock
 * off, and a blank PIN keeps the current lockEnabled value.
 */
package app.navigation

import kotlinx.coroutines.flow.update

internal class LockConfigRefresher(
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        val pin = viewModel.getExtra.read("app_lock_pin")
        val biometricEnabled = viewModel.getExtra.read("app_lock_biometric")?.toBoolean() ?: false
        viewModel.uiState.update {
            it.copy(
                hasPin = pin.isNullOrBlank().not(),
                lockEnabled = if (pin.isNullOrBlank()) it.lockEnabled else true,
                biometricEnabled = biometricEnabled
            )
        }
    }
}

/*
 * Checks a submitted PIN by hashing it and comparing the hash with the stored value. A match
 * clears lockEnabled; a mismatch, or a missing or blank stored PIN, only ends loading.
 */
package app.navigation

import kotlinx.coroutines.flow.update

internal class PinVerifier(
    private val viewModel: UpdateViewModel,
    private val action: PinAction
) {
    suspend operator fun invoke() {
        val saved = viewModel.getExtra.read("app_lock_pin")
        if (saved.isNullOrBlank().not() && viewModel.pinHasher.hash((action as PinAction.Submit).pin) == saved) {
            viewModel.uiState.update { it.copy(lockEnabled = false) }
        } else {
            viewModel.uiState.update { it.copy(loading = false) }
        }
    }
}

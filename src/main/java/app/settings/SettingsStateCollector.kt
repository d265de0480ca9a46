/*
 * Shows the pending message once: showSnackbar suspends until the snackbar leaves, and only then
 * is the dialog-dismiss action dispatched.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.settings.NetworkSettingsUiState
class SettingsStateCollector(
    private val cacheStore: SnackbarHostState,
    private val key: String,
    private val viewModel: SettingsViewModel,
    private val stateFlow: State<NetworkSettingsUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val value = stateFlow.value
        if (value.showMessage) {
            cacheStore.showSnackbar(key)
            viewModel.dispatch(DismissServerDialog.INSTANCE)
        }
    }
}

package app.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State as MutableState
import app.profile.SavedMessageShown
internal class AutoRefreshCoroutine(
    private val repository: SnackbarHostState,
    private val key: String,
    private val resultChannel: ProfileViewModel,
    private val uiStateFlow: MutableState<ProfileUiState>
)
{
    // Shows the message once the settings are saved, then clears the saved flag
    suspend fun run()
    {
        // Nothing is shown unless the state is marked saved; a state that is not saved leaves the
        // flag untouched.
        if (uiStateFlow.value.saved) {
            // showSnackbar suspends until the message is dismissed or times out, so the reset
            // below waits for that.
            repository.showSnackbar(key)
            // Clearing the flag after the message keeps a later run from showing it again for the
            // same save.
            resultChannel.onEvent(SavedMessageShown)
        }
    }
}

/*
 * Shows the state's message, a string resource id, as a snackbar and then sends MessageShown to
 * clear it. showSnackbar suspends until dismissal, so the clear waits. A null message does
 * nothing.
 */
package app.parental

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ShowPinErrorCoroutine(
	private val mutState: State<ParentalControlsUiState>,
	private val snackbarHostState: SnackbarHostState,
	private val context: Context,
	private val vm: ParentalControlsViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val message: Int? = mutState.value.message
		if (message != null) {
			val text: String = context.getString(message)
			snackbarHostState.showSnackbar(text)
			vm.onEvent(MessageShown)
		}
	}
}

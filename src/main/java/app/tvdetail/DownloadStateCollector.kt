/*
 * Collects the view model's events until the calling coroutine ends, showing each ShowMessage as a
 * snackbar and passing every other event to onChange.
 */
package app.tvdetail

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class DownloadStateCollector(
    val viewModel: TvDetailViewModel,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val onChange: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed, so later events wait behind it.
        viewModel.events.collect { event ->
            when (event) {
                is ShowMessage -> snackbarHostState.showSnackbar(context.getString(event.messageRes))
                else -> onChange(event)
            }
        }
    }
}

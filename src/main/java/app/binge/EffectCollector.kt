/*
 * Turns each effect into UI work: play requests go to the callback, play errors show the generic
 * error snackbar.
 */
package app.binge

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.PlaybackRequest
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val onAction: (PlaybackRequest) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<BingeQueueEffect> {
    /**
     * showSnackbar suspends until the snackbar leaves, so later effects wait behind it.
     */
    override suspend fun emit(value: BingeQueueEffect) {
        when (value) {
            is PlayRequest -> onAction(value.request)
            is PlayError -> snackbarHostState.showSnackbar(context.getString(R.string.error_generic))
        }
    }
}

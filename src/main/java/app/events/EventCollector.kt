/*
 * Collects the library's one-shot event flow. OpenMedia passes its item to onCollect, and
 * DownloadEffect shows a snackbar.
 */
package app.events

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.cinema.state.OpenMedia
import app.cinema.state.ProgressAction
import com.fentenex.cinema.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the library's one-shot events (kind 5): a picked item goes to [onCollect]; an empty
 * watchlist shows a message in [messages].
 */
class EventCollector(
    private val onCollect: (Any?) -> Unit,
    private val messages: SnackbarHostState,
    private val context: Context,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * This suspends until the snackbar is dismissed, which holds back the next event. Any other
     * value is ignored.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is OpenMedia -> onCollect(value.item)
            is ProgressAction.DownloadEffect -> messages.showSnackbar(context.getString(R.string.library_random_empty))
        }
    }
}

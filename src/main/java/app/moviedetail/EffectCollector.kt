package app.moviedetail

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** The movie screen's one-off events: a download's progress opens through [onResult], a message shows once. */
internal class EffectCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onResult: (String) -> Unit,
) : FlowCollector<MovieDetailDoubleTapAction> {
    override suspend fun emit(value: MovieDetailDoubleTapAction) {
        when (value) {
            is OpenDownloadProgress -> onResult(value.downloadId)
            is MovieDetailEvent.ShowMessage -> snackbarHostState.showSnackbar(context.getString(value.messageRes))
        }
    }
}

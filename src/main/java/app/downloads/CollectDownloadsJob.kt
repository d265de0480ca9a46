/*
 * Suspends, handing each event the view model emits to a new DownloadsEventCollector, until the
 * calling coroutine is cancelled.
 */
package app.downloads

import androidx.compose.material3.SnackbarHostState
import android.content.Context

suspend fun collectDownloads(viewModel: DownloadProgressViewModel2, preferences: SnackbarHostState, context: Context) {
    viewModel.events.collect(DownloadsEventCollector())
}

package app.downloads

import androidx.compose.material3.SnackbarHostState as P1_2
import android.content.Context

suspend fun collectDownloads(viewModel: DownloadProgressViewModel2, preferences: P1_2, context: Context) {
    // The preferences and context parameters are not read here.
    viewModel.events.collect(DownloadsEventCollector())
}

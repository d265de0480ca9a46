package app.downloads

import S.P1_2
import android.content.Context

suspend fun collectDownloads(viewModel: DownloadsViewModel, preferences: P1_2, context: Context) {
    // The preferences and context parameters are not read here.
    viewModel.events.collect(DownloadsEventCollector())
}

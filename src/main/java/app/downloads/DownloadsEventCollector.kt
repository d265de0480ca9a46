/*
 * Receives the downloads list's DownloadAction events and ignores every one of them.
 */
package app.downloads

import kotlinx.coroutines.flow.FlowCollector

/** Takes the downloads list's one-off events; the view model sends none that the screen acts on. */
class DownloadsEventCollector : FlowCollector<DownloadAction> {
    override suspend fun emit(value: DownloadAction) {
    }
}

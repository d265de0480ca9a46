/*
 * Sends the view model's events to the callback through a CallbackCollector built with 1.
 */
package app.downloads

import app.download2.CallbackCollector

class DownloadsCollector(
    private val viewModel: DownloadProgressViewModel,
    private val collector: Callback,
) {

    suspend fun run() {
        viewModel.events.collect(CallbackCollector(1, collector))
    }
}

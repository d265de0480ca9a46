/*
 * Used as a Flow collector: every event is checked, and all but NavigateBack are ignored.
 */
package app.download2

import app.downloads.Callback
import app.downloads.DownloadProgressEvent
import kotlinx.coroutines.flow.FlowCollector

/** Runs [callback] on each NavigateBack the progress view model sends; [kind] is the caller's tag. */
class CallbackCollector(val kind: Int, val callback: Callback) : FlowCollector<DownloadProgressEvent> {
    override suspend fun emit(value: DownloadProgressEvent) {
        // An equality check against the NavigateBack singleton.
        if (value == DownloadProgressEvent.NavigateBack) callback()
    }
}

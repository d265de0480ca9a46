/*
 * Holds a state per download id in a concurrent map; markNone keeps the id with NONE, while
 * clearState removes it.
 */
package app.download

import java.util.concurrent.ConcurrentHashMap

class DownloadStateMap {
    val states = ConcurrentHashMap<String, DownloadState>()

    fun request(downloadId: String, state: DownloadState) {
        states[downloadId] = state
    }

    fun markNone(downloadId: String) {
        states[downloadId] = DownloadState.NONE
    }

    fun clearState(downloadId: String) {
        states.remove(downloadId)
    }
}

package app.download

import java.util.concurrent.ConcurrentHashMap

/**
 * Per-download states, safe for concurrent workers.
 */
internal class DownloadStateMap {
    private val states = ConcurrentHashMap<String, DownloadState>()

    fun markNone(downloadId: String) {
        states[downloadId] = DownloadState.NONE
    }

    /**
     * Removing differs from markNone: the id then has no entry at all.
     */
    fun clearState(downloadId: String) {
        states.remove(downloadId)
    }
}

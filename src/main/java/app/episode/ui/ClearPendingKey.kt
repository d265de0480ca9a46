/*
 * Deletes the download awaiting deletion, if there is one, and then always clears the pending id
 * from state.
 */
package app.episode.ui

import kotlinx.coroutines.flow.update

internal suspend fun EpisodeViewModel.clearPendingKey() {
    val downloadId = state.value.pendingDeleteDownloadId
    if (downloadId != null) {
        deleteDownload.delete(downloadId)
    }
    state.update { it.copy(pendingDeleteDownloadId = null) }
}

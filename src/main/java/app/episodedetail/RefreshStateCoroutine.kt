/*
 * Deletes the download identified by downloadId, then clears the delete dialog flag with a
 * compare-and-set retry.
 */
package app.episodedetail

internal suspend fun EpisodeDetailViewModel.refreshState() {
    deleteDownload(downloadId)
    val detailState = uiState
    while (true) {
        val oldValue = detailState.value
        if (detailState.compareAndSet(oldValue, oldValue.copy(showDeleteDialog = false))) break
    }
}

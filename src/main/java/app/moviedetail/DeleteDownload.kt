/*
 * Deletes any current download, then closes the delete dialog regardless.
 */
package app.moviedetail

import kotlinx.coroutines.flow.update

private suspend fun MovieDetailViewModel.deleteDownload() {
    _state.value.download?.let { deleteDownloadUseCase(it.id) }
    _state.update { it.copy(showDeleteDownloadDialog = false) }
}

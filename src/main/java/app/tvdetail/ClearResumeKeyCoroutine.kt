/*
 * Deletes the download whose id is waiting for deletion, if there is one, and then clears that id
 * from state.
 */
package app.tvdetail

import kotlinx.coroutines.flow.update

class ClearResumeKeyCoroutine(private val viewModel: TvDetailViewModel, ) {
    suspend fun run(): Unit {
        val downloadId = viewModel.state.value.pendingDeleteDownloadId
        downloadId?.let({id -> viewModel.deleteDownload.invoke(id)})
        viewModel.state.update({ it.copy(pendingDeleteDownloadId = null) })
    }
}

/*
 * Collects the download with the ViewModel's downloadId and copies each emission into its state,
 * ending loading on the first one.
 */
package app.downloads

import app.search.DownloadByIdQuery
import kotlinx.coroutines.flow.update

private suspend fun ObserveShowDownloadsContinuation(observeDownloadById: DownloadByIdQuery, viewModel: DownloadProgressViewModel) {
    observeDownloadById.observeDownloadById(viewModel.downloadId).collect { item ->
        viewModel.stateFlow.update {
            // A null emission sets notFound. A later non-null one sets the item but leaves
            // notFound as it was, because that copy does not touch it.
            if (item != null) {
                it.copy(item = item, isLoading = false)
            } else {
                it.copy(item = null, isLoading = false, notFound = true)
            }
        }
    }
}

/*
 * Hands the screen's downloadId, and the pause use case's repository cast to
 * DownloadRepositoryImpl, to PauseDownloadContinuation inside Dispatchers.IO.
 */
package app.downloads

import app.catalog.DownloadRepositoryImpl
import app.catalog.PauseDownloadContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun LoadDownloadsContinuation(viewModel: DownloadProgressViewModel) {
    val downloadRepo = viewModel.pauseDownload.repository as DownloadRepositoryImpl
    withContext(Dispatchers.IO) { PauseDownloadContinuation(downloadRepo, viewModel.downloadId) }
}

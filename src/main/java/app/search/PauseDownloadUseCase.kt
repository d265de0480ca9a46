package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder

/**
 * Pauses one download through the download repository.
 */
class PauseDownloadUseCase(val repository: DownloadRepositoryHolder) {
    suspend operator fun invoke(downloadId: String) = repository.pauseDownload(downloadId)
}

/*
 * Cancels a download by id through the repository, on the caller's dispatcher, without switching.
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder

class WatchlistHolder(val repository: DownloadRepositoryHolder) {
    /** Cancels one download. */
    suspend operator fun invoke(downloadId: String) = repository.cancelDownload(downloadId)
}

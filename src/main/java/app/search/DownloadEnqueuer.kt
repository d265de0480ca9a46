/*
 * Passes a download request to the repository's prepareDownload and returns its result as is;
 * invoke lets callers write enqueuer(request).
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder
import com.fentenex.cinema.domain.model.DownloadRequest

class DownloadEnqueuer(val repository: DownloadRepositoryHolder) {
    /**
     * The result of enqueue is returned unchanged.
     */
    suspend fun enqueueDownload(request: DownloadRequest) =
        repository.prepareDownload(request)

    suspend operator fun invoke(request: DownloadRequest) = enqueueDownload(request)
}

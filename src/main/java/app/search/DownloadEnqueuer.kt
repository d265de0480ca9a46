package app.search

import app.catalog.DownloadRepositoryImpl
import repository.DownloadRepositoryHolder
import com.fentenex.cinema.domain.model.DownloadRequest

class DownloadEnqueuer(val repository: DownloadRepositoryHolder) {
    /**
     * Requires a DownloadRepositoryImpl; the result of enqueue is returned unchanged.
     */
    suspend fun enqueueDownload(request: DownloadRequest) =
        (repository as DownloadRepositoryImpl).enqueue(request)
}

package app.search

import app.dao.DownloadDao
import kotlinx.coroutines.flow.map

class ObserveActiveDownloadsUseCase(private val repository: DownloadDao) {
    /**
     * The downloads that are queued, resolving, downloading or waiting for Wi-Fi.
     */
    operator fun invoke() = repository.observeAll().map { all ->
        all.filter { it.status.name in setOf("QUEUED", "RESOLVING", "DOWNLOADING", "WAITING_FOR_WIFI") }
    }

}

package app.search

import app.dao.DownloadDao

class CompletedDownloadsQuery(val repository: DownloadDao) {
    /** Finished downloads, most recently completed first. */
    fun observeCompletedDownloads() = repository.observeCompleted()

    operator fun invoke() = observeCompletedDownloads()
}

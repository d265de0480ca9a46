package app.search

import app.repository.DownloadRepositoryHolder

class ObserveActiveDownloadsUseCase(private val repository: DownloadRepositoryHolder) {
    /**
     * Returns the repository's active-downloads stream as is.
     */
    operator fun invoke() = repository.observeActiveDownloads()

}

/*
 * Clears every download through the concrete repository implementation, doing the work on the IO
 * dispatcher.
 */
package app.search

import app.catalog.DownloadRepositoryImpl
import app.catalog.DownloadRepository as DownloadRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRefresher(val repository: DownloadRepositoryHolder) {
    suspend fun refreshDownloads() {
        // Requires the injected repository to be a DownloadRepositoryImpl; any other
        // implementation makes this cast throw ClassCastException.
        val repositoryImpl = repository as DownloadRepositoryImpl
        withContext(Dispatchers.IO) { repositoryImpl.clearAllDownloads() }
    }
}

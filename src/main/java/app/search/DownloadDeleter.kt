/*
 * Cancels a download by id, switching to the IO dispatcher so the repository call never runs on
 * the caller's thread.
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadDeleter(val repository: DownloadRepositoryHolder) {
    suspend fun deleteDownload(id: String) {
        withContext(Dispatchers.IO) { repository.cancelDownload(id) }
    }

    /**
     * Makes the deleter callable as a function, as deleter(id).
     */
    suspend operator fun invoke(id: String) = deleteDownload(id)
}

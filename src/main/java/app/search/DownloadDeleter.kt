package app.search

import data.DeleteDownloadBlock
import app.catalog.DownloadRepositoryImpl
import repository.DownloadRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadDeleter(val repository: DownloadRepositoryHolder) {
    suspend fun deleteDownload(id: String) {
        val repositoryImpl = repository as DownloadRepositoryImpl
        // Deletion runs on the IO dispatcher; the caller resumes only after the block completes.
        withContext(Dispatchers.IO, DeleteDownloadBlock(repositoryImpl, id, null))
    }
}

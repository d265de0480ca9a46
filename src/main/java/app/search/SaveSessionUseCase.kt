/*
 * Requeues the download whose key is the given session string; saveSession only calls invoke.
 */
package app.search

import app.catalog.DownloadRepository as DownloadRepositoryHolder

class SaveSessionUseCase(private val repository: DownloadRepositoryHolder) {
    suspend operator fun invoke(session: String) {
        repository.requeueDownload(session)
    }

    suspend fun saveSession(session: String) = invoke(session)

}

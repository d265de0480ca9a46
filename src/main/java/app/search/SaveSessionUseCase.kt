package app.search

import app.repository.DownloadRepositoryHolder

class SaveSessionUseCase(private val repository: DownloadRepositoryHolder) {
    /**
     * Passes the session string straight to the repository, unvalidated and untrimmed.
     */
    suspend operator fun invoke(session: String) {
        repository.saveSession(session)
    }

}

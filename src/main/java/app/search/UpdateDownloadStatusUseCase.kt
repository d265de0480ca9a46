/*
 * Passes a DownloadStatus transform through to the settings repository's updateDownloadStatus and
 * waits for it to finish.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.DownloadStatus

class UpdateDownloadStatusUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (DownloadStatus) -> DownloadStatus) {
        repository.updateDownloadStatus(transform)
    }

}

/*
 * Passes a media id and title straight to the settings repository's enqueueDownload and suspends
 * until it returns.
 */
package app.search

import app.repository.SettingsRepository

class EnqueueDownloadUseCase(private val repository: SettingsRepository) {
    suspend operator fun invoke(mediaId: String, title: String) {
        repository.enqueueDownload(mediaId, title)
    }

}

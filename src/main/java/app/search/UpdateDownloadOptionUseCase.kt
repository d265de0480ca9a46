/*
 * Forwards a transform to the settings repository's updateAppearance. DownloadOption here is an
 * import alias of AppearanceSettings, and updateDownloadOption only calls update.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.AppearanceSettings as DownloadOption

class UpdateDownloadOptionUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (DownloadOption) -> DownloadOption) {
        repository.updateAppearance(transform)
    }

    suspend fun updateDownloadOption(transform: (DownloadOption) -> DownloadOption) = update(transform)
}

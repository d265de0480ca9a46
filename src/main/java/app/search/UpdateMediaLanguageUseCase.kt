/*
 * Forwards a transform to updateNotifications on the settings repository. MediaLanguage is an
 * import alias of NotificationSettings, and updateMediaLanguage only delegates to update.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.NotificationSettings as MediaLanguage

class UpdateMediaLanguageUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (MediaLanguage) -> MediaLanguage) {
        repository.updateNotifications(transform)
    }

    suspend fun updateMediaLanguage(transform: (MediaLanguage) -> MediaLanguage) = update(transform)
}

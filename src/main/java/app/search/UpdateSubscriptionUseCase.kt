/*
 * Passes a transform to the settings repository's updateProfile. SubscriptionInfo is an import
 * alias of ProfileSettings, and invoking the object does the same as calling update.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.ProfileSettings as SubscriptionInfo

class UpdateSubscriptionUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (SubscriptionInfo) -> SubscriptionInfo) {
        repository.updateProfile(transform)
    }

    suspend operator fun invoke(transform: (SubscriptionInfo) -> SubscriptionInfo) = update(transform)
}

/*
 * Passes a ParentalSettings transform to the settings repository's updateParental and suspends
 * until that call returns.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.ParentalSettings

class UpdateAppSettingsUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (ParentalSettings) -> ParentalSettings) {
        repository.updateParental(transform)
    }

}

package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.ParentalSettings
import kotlinx.coroutines.flow.Flow

class SettingsFlowProvider(val repository: SettingsRepository) {
    /**
     * The stored parental settings flow, handed back unchanged.
     */
    fun observeSettings(): Flow<ParentalSettings> = repository.parental
}

package app.search

import app.catalog.DataStoreHolder
import repository.SettingsRepository
import com.fentenex.cinema.domain.model.UserSettings
import kotlinx.coroutines.flow.Flow

class SettingsFlowProvider(val repository: SettingsRepository) {
    /**
     * Requires the repository to be a DataStoreHolder; the stored settings flow is handed back
     * unchanged.
     */
    fun observeSettings(): Flow<UserSettings> = (repository as DataStoreHolder).settingsFlow
}

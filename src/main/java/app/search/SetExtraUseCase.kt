package app.search

import app.catalog.ToggleWatchlistUseCase as DataStoreHolder
import app.repository.SettingsRepository

/** Writes one string into the settings store under [key]; a null or blank value removes the key. */
class SetExtraUseCase(val repository: SettingsRepository) {
    suspend operator fun invoke(key: String, value: String?) = (repository as DataStoreHolder).dataStore.setString(key, value)

    suspend fun set(key: String, value: String?) = invoke(key, value)
}

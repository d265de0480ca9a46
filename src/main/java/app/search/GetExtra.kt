package app.search

import app.catalog.ToggleWatchlistUseCase as DataStoreHolder
import app.repository.SettingsRepository

class GetExtra(val repository: SettingsRepository) {
    /**
     * Other SettingsRepository implementations fail this cast with ClassCastException.
     */
    suspend fun search(query: String): Any? = (repository as DataStoreHolder).dataStore.readSetting(query)

    suspend fun read(key: String): String? = search(key) as? String

    /** The stored app-lock PIN hash, or null when no PIN is set. */
    suspend operator fun invoke(): String? = read("app_lock_pin")
}

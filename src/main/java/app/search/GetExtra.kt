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

    /** The text stored under [key], or null when unset. */
    suspend operator fun invoke(key: String): String? = read(key)

    /** The value stored under [key], or its default when unset or unreadable. */
    suspend operator fun <T> invoke(key: ExtraKey<T>): T = read(key.name)?.let(key.parse) ?: key.default
}

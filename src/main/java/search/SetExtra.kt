/*
 * Reaches the store by casting the repository to the aliased type, so any other repository type
 * throws ClassCastException.
 */
package search

import app.catalog.ToggleWatchlistUseCase as DataStoreHolder
import app.repository.SettingsRepository

/** Writes one text entry of the key-value store; null removes it. */
class SetExtra(val repository: SettingsRepository) {
    suspend fun set(key: String, value: String?) = (repository as DataStoreHolder).dataStore.setString(key, value)
}

package app.search

import app.catalog.DataStoreHolder
import domain.SettingsRepository

class GetExtra(val repository: SettingsRepository) {
    /**
     * Other SettingsRepository implementations fail this cast with ClassCastException.
     */
    suspend fun search(query: String): Any? = (repository as DataStoreHolder).dataStore.fetch(query)
}

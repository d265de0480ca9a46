package app.search

import app.catalog.DataStoreHolder
import repository.SettingsRepository
import subtitle.settings.SubtitleActionReducer

/**
 * Forwards a reducer to the settings store, which must be a DataStoreHolder; any other repository
 * type fails the cast.
 */
class CacheClearer(val repository: SettingsRepository) {
    /**
     * The reducer is passed through unchanged, so every change it makes is applied by the store's
     * own update.
     */
    suspend fun runUpdate(reducer: SubtitleActionReducer) {
        (repository as DataStoreHolder).update(reducer)
    }
}

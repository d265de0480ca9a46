package app.search

import app.repository.SettingsRepository
import subtitle.settings.SettingsUpdater as SubtitleActionReducer

/**
 * Forwards a reducer to the settings store's subtitle settings.
 */
class CacheClearer(val repository: SettingsRepository) {
    /**
     * The reducer is passed through unchanged, so every change it makes is applied by the store's
     * own update.
     */
    suspend fun runUpdate(reducer: SubtitleActionReducer) {
        repository.updateSubtitles(reducer)
    }
}

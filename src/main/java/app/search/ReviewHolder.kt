package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class ReviewHolder(val repository: SettingsRepository)

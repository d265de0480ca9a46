package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class SearchHolder(val repository: SettingsRepository)

package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class ProgressHolder(val repository: SettingsRepository)

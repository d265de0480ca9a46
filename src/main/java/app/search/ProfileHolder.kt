package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class ProfileHolder(val repository: SettingsRepository)

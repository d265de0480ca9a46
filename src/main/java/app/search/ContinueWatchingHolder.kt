package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class ContinueWatchingHolder(val repository: SettingsRepository)

package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class PlaybackHolder(val repository: SettingsRepository)

package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class RatingHolder(val repository: SettingsRepository)

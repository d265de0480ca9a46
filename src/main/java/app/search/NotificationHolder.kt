package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class NotificationHolder(val repository: SettingsRepository)

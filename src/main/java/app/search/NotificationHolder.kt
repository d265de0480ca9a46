package app.search

import app.repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class NotificationHolder(val repository: SettingsRepository)

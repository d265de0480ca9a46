package app.search

import repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class SubscriptionHolder(val repository: SettingsRepository)

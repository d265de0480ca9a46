package app.search

import app.repository.SettingsRepository

/**
 * Holds a settings repository for callers; defines no own behaviour.
 */
class SubscriptionHolder(val repository: SettingsRepository)

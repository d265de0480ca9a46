package app.search

import app.repository.SettingsRepository

/**
 * Holds the settings repository.
 */
class NotificationHolder(val repository: SettingsRepository) {
    /** The profile settings, re-emitted on every change. */
    operator fun invoke() = repository.profile
}

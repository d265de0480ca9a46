package app.search

import app.repository.SettingsRepository

/**
 * Wraps a SettingsRepository; callers read the profile through it.
 */
class ObserveProfileUseCase(
    val repository: SettingsRepository
)

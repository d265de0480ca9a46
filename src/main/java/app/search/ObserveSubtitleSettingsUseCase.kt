package app.search

import app.repository.SettingsRepository
import app.catalog.ToggleWatchlistUseCase as DataStoreHolder

/**
 * Wraps a SettingsRepository; it hashes a PIN the way the settings store does.
 */
class ObserveSubtitleSettingsUseCase(
    private val repository: SettingsRepository
) {
    operator fun invoke(pin: String): String = (repository as DataStoreHolder).digestPin(pin)
}

/*
 * Stores a new parental PIN as a hash, or clears the stored hash.
 */
package app.search

import app.repository.SettingsRepository
import app.catalog.ToggleWatchlistUseCase

class UpdateParentalSettingsUseCase(
    private val repository: SettingsRepository
) {
    suspend operator fun invoke(pin: String?) {
        // A null or blank pin becomes null and clears pinHash; any other pin is hashed by
        // digestPin on the repository cast to ToggleWatchlistUseCase.
        val normalizedPin = pin?.takeIf { it.isNotBlank() }?.let((repository as ToggleWatchlistUseCase)::digestPin)
        repository.updateParental { current ->
            current.copy(pinHash = normalizedPin)
        }
    }

}

/*
 * Checks a parental PIN by reading the current settings once and comparing digests.
 */
package app.search

import app.catalog.ToggleWatchlistUseCase as DataStoreHolder
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.first

class ParentalPinVerifier(val repository: SettingsRepository) {
    suspend fun verifyParentalPin(pin: String): Boolean {
        val settingsRepository = repository as DataStoreHolder
        val parental = settingsRepository.settings.first().parental
        // With no PIN set, any input passes, including an empty one.
        if (!parental.hasPin) return true
        val hashingRepository = repository as DataStoreHolder
        // Only digests are compared, never the raw PIN.
        return hashingRepository.digestPin(pin) == parental.pinHash
    }
}

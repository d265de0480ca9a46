package app.search

import app.repository.SettingsRepository

class UpdateParentalSettingsUseCase(
    private val repository: SettingsRepository
) {
    suspend operator fun invoke(pin: String?) {
        // A null or blank pin clears it to null; any other pin is stored only in hashed form.
        val normalizedPin = pin?.takeIf { it.isNotBlank() }?.let(repository::hashPin)
        repository.updateParentalSettings { current ->
            current.copy(pin = normalizedPin)
        }
    }

}

package app.usecase

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.StorageSettings

/** Applies a change to the stored storage settings. */
class UpdateStorageUseCase(private val settingsRepository: SettingsRepository) {
    suspend operator fun invoke(transform: (StorageSettings) -> StorageSettings) = settingsRepository.updateStorage(transform)
}

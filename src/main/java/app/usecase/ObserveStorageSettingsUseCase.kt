package app.usecase

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.StorageSettings
import kotlinx.coroutines.flow.Flow

/** The storage settings as they change. */
class ObserveStorageSettingsUseCase(private val settingsRepository: SettingsRepository) {
    operator fun invoke(): Flow<StorageSettings> = settingsRepository.storage
}

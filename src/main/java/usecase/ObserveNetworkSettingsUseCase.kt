/*
 * Passes the repository's network settings flow through unchanged.
 */
package usecase

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.NetworkSettings
import kotlinx.coroutines.flow.Flow

/** The stored network and download settings. */
class ObserveNetworkSettingsUseCase(private val repository: SettingsRepository) {
    /**
     * Every collector receives what repository.network emits.
     */
    operator fun invoke(): Flow<NetworkSettings> = repository.network
}

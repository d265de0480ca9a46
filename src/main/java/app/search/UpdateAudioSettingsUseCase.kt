/*
 * Hands an AudioSettings transform to the settings repository's updateAudio and suspends until the
 * call finishes.
 */
package app.search

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.AudioSettings

class UpdateAudioSettingsUseCase(
    private val repository: SettingsRepository
) {
    suspend fun update(transform: (AudioSettings) -> AudioSettings) {
        repository.updateAudio(transform)
    }

}

/*
 * Invoking it hands back the repository's audio flow itself, adding no mapping, filtering or
 * caching of its own.
 */
package app.catalog

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.AudioSettings
import kotlinx.coroutines.flow.Flow

/** The stored audio settings, followed as they change (the player applies each value). */
class ObserveAudioSettings(private val repository: SettingsRepository) {
    operator fun invoke(): Flow<AudioSettings> = repository.audio
}

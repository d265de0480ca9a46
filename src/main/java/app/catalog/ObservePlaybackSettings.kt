/*
 * Invoking it hands back the repository's playback flow itself, adding no mapping, filtering or
 * caching of its own.
 */
package app.catalog

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.PlaybackSettings
import kotlinx.coroutines.flow.Flow

/** The stored playback settings, followed as they change (the player applies each value). */
class ObservePlaybackSettings(private val repository: SettingsRepository) {
    operator fun invoke(): Flow<PlaybackSettings> = repository.playback
}

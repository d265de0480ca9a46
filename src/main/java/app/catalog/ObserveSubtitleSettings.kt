/*
 * Invoking it hands back the repository's subtitles flow itself, adding no mapping, filtering or
 * caching of its own.
 */
package app.catalog

import app.repository.SettingsRepository
import com.fentenex.cinema.domain.model.SubtitleSettings
import kotlinx.coroutines.flow.Flow

/** The stored subtitles settings, followed as they change (the player applies each value). */
class ObserveSubtitleSettings(private val repository: SettingsRepository) {
    operator fun invoke(): Flow<SubtitleSettings> = repository.subtitles
}

/*
 * Turns the current episode detail state into a PlaybackRequest starting at a given position, so a
 * play action can read the state at click time.
 */
package app.episodedetail

import androidx.compose.runtime.State
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest

/** The play request of the episode detail screen. */
object EpisodePlayback {
    /** Plays the episode [state] holds from [startMs]; null while the episode has not loaded. */
    fun playbackRequest(state: State<*>, startMs: Long): PlaybackRequest? {
        // The holder must contain an EpisodeDetailUiState, since the cast throws otherwise.
        val ui = state.value as EpisodeDetailUiState
        val episode = ui.detail?.episode ?: return null
        // The title reads like "S1:E3 Pilot". A season with 10 sibling episodes passes 10, and an
        // empty sibling list passes null.
        return PlaybackRequest(
            ui.tvId, MediaType.TV, ui.show?.name ?: ui.showName, "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim(),
            ui.show?.posterPath, ui.show?.backdropPath, episode.stillPath, episode.seasonNumber,
            episode.episodeNumber, episode.id, ui.show?.imdbId, startMs, ui.siblings.size.takeIf { it > 0 },
        )
    }
}

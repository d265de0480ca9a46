/*
 * Saves progress for every aired episode of the loaded season and then sends the marked-up-to
 * message.
 */
package app.episode.ui

import com.fentenex.cinema.R

internal suspend fun EpisodeViewModel.processAiredEpisodes() {
    state.value.season?.let { season ->
        season.airedEpisodes.forEach { ep ->
            saveEpisodeProgress(ep)
        }
    }
    eventChannel.send(ShowMessage(R.string.marked_up_to))
}

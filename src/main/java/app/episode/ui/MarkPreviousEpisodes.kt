/*
 * Saves progress for every loaded season episode numbered at most the chosen one; with no season
 * loaded, it only sends the confirmation.
 */
package app.episode.ui

import com.fentenex.cinema.R

internal suspend fun EpisodeViewModel.markPreviousEpisodes(event: MarkUpTo) {
    val upToEpisode = event.episode.episodeNumber
    state.value.season?.episodes?.filter { it.episodeNumber <= upToEpisode }?.forEach {
        saveEpisodeProgress(it)
    }
    eventChannel.send(ShowMessage(R.string.marked_up_to))
}

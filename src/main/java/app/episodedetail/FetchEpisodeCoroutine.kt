/*
 * Calls fetchEpisode with the route's show id and the episode's season and episode numbers, then
 * branches on the three result kinds it can return.
 */
package app.episodedetail

import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import com.fentenex.cinema.domain.model.Episode
import kotlinx.coroutines.flow.update
import app.search.invoke

/** Fetches the download options for this episode and opens the options sheet. */
internal suspend fun EpisodeDetailViewModel.fetchEpisodeCoroutine(episode: Episode) {
    when (val result = fetchEpisode(route.tvId, episode.seasonNumber, episode.episodeNumber)) {
        is SuccessResult -> uiState.update {
            // Both fields change in one atomic update, so observers see the options and the open
            // sheet together.
            it.copy(downloadOptions = result.data, showDownloadOptionsSheet = true)
        }

        is ErrorResult -> events.send(EpisodeDetailEvent.ShowMessage(com.fentenex.cinema.R.string.msg_no_streaming_sources))
        // Idle sends no event and leaves the state untouched.
        Idle -> Unit
    }
}

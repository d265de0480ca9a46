/*
 * Toggles an episode's watched mark. If its progress entry exists and is completed, the entry is
 * removed; otherwise progress is saved for that episode.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.WatchProgress

class MarkEpisodeCoroutine(private val action: ScreenAction, private val viewModel: TvDetailViewModel, ) {
    suspend fun run(): Unit {
        // Any action other than MarkWatched makes this cast throw.
        val episode = (action as MarkWatched).episode
        val key = WatchProgress.episodeKey(viewModel.route.tvId, episode.seasonNumber, episode.episodeNumber)
        val progress = viewModel.state.value.progressByKey.get(key)
        val isWatched = progress != null && progress.completed
        if(isWatched) {
            viewModel.removeProgress.invoke(key)
        } else {
            viewModel.saveEpisodeProgress(episode)
        }
    }
}

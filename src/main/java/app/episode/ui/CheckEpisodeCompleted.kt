/*
 * Toggles an episode's watched state: a completed progress entry is deleted from history, while a
 * missing or incomplete entry leads to saving progress.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.WatchProgress

internal suspend fun EpisodeViewModel.checkEpisodeCompleted(event: MarkWatched) {
    val ep = event.episode
    val key = WatchProgress.episodeKey(route.tvId, ep.seasonNumber, ep.episodeNumber)
    val currentProgress = state.value.progressByKey[key]
    if (currentProgress?.completed == true) {
        // Already watched — remove progress to mark as unwatched
        removeProgress.deleteHistory(key)
    } else {
        saveEpisodeProgress(ep)
    }
}

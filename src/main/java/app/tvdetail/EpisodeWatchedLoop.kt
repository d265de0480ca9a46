package app.tvdetail

import kotlinx.coroutines.CoroutineScope

/** Marks the target episode and every earlier episode of its season as watched, one save at a time. */
internal class EpisodeWatchedLoop(
    val request: ScreenAction,
    val viewModel: TvDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Saves run one at a time in list order; a failing save ends the loop and leaves the later
     * episodes unmarked.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the request is a MarkUpTo.
        val target = (request as MarkUpTo).episode
        val episodeNumber = target.episodeNumber
        val seasons = viewModel.state.value.seasons
        // Works only on a loaded season; if the season detail is missing, nothing is marked.
        val upTo = seasons[target.seasonNumber]?.detail?.episodes
            ?.filter { it.episodeNumber <= episodeNumber }
        for (episode in upTo ?: emptyList()) {
            viewModel.markWatched(episode)
        }
    }
}

/*
 * Loads the current media's season, stores its aired episodes and picks the following episode as
 * next. A failed or empty lookup leaves both empty and null.
 */
package app.player

import app.search.getOrNull
import kotlinx.coroutines.flow.update

internal class AdvanceEpisodeCoroutine(
    private val viewModel: PlayerViewModel,
    private val snapshot: PlayerUiState,
    private val seasonNumber: Int
) {
    suspend fun run() {
        val id = snapshot.request.mediaId
        val detail = viewModel.getSeasonDetail(id, seasonNumber).getOrNull()
        val next = detail?.airedEpisodes.orEmpty()
        viewModel._uiState.update { prev ->
            val nextEp = next.firstOrNull { it.episodeNumber == (prev.request.episodeNumber ?: 0) + 1 }
            prev.copy(
                episodes = next,
                nextEpisode = nextEp
            )
        }
    }
}

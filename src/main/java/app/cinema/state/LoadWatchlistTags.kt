/*
 * Reads the watchlist_tags extra through the view model, parses it, and replaces tagsByMedia in
 * its UI state wholesale.
 */
package app.cinema.state

import app.common.EpisodePlaceholder
import kotlinx.coroutines.flow.update

class LoadWatchlistTags(
    private val viewModel: LibraryViewModel,
) {

    suspend fun run() {
        val raw = viewModel.getExtra.read("watchlist_tags")
        val map = EpisodePlaceholder.parse(raw)
        viewModel._uiState.update { it.copy(tagsByMedia = map) }
    }
}

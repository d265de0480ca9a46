package app.cinema.state

import kotlinx.coroutines.flow.update

class LoadWatchlistTags(
    private val viewModel: LibraryViewModel,
) {

    suspend fun run() {
        // Replaces the whole tag map with the stored value under watchlist_tags rather than
        // merging it.
        val raw = viewModel.getExtra.get("watchlist_tags")
        val map = R4.l_2.p(raw)
        viewModel.state.update { it.copy(tagsByMedia = map) }
    }
}

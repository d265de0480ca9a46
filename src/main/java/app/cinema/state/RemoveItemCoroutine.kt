package app.cinema.state

import app.catalog.WatchlistRepository
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchlistItem

/**
 * Deletes one watchlist entry, keyed by both id and media type, through the repository held by the
 * view model's removeFromWatchlist holder.
 */
class RemoveItemCoroutine(private val viewModel: WatchlistViewModel, private val item: WatchlistItem) {
    suspend fun run() {
        val removeFromWatchlist = viewModel.removeFromWatchlist
        val id = item.id
        val mediaType: MediaType = item.mediaType
        // The cast throws ClassCastException if the holder's repository is not a
        // WatchlistRepository.
        val repository = removeFromWatchlist.repository as WatchlistRepository
        repository.watchlist.delete(id, mediaType)
    }
}

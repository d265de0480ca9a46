/*
 * Removes one watchlist item by passing its id and media type to the repository held by the view
 * model's removeFromWatchlist holder; run it inside a launched coroutine.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchlistItem

class RemoveItemCoroutine(private val viewModel: WatchlistViewModel, private val item: WatchlistItem) {
    suspend fun run() {
        val removeFromWatchlist = viewModel.removeFromWatchlist
        val id = item.id
        val mediaType: MediaType = item.mediaType
        val repository = removeFromWatchlist.repository
        repository.removeFromWatchlist(id, mediaType)
    }
}

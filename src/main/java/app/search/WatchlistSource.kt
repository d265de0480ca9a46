package app.search

import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.Flow

class WatchlistSource(val repository: WatchlistRepository) {
    fun watchlist(): Flow<List<WatchlistItem>> {
        // Newest entries come first because rows are sorted by added_at descending.
        // The flow is only built here, not collected; it re-queries whenever the watchlist table
        // changes.
        return repository.observeWatchlist()
    }
}

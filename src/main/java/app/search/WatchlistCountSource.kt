package app.search

import app.repository.WatchlistRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WatchlistCountSource(val repository: WatchlistRepository) {
    fun watchlistCount(): Flow<Int> {
        // Re-emits after each write to the watchlist, with no polling.
        return repository.observeWatchlist().map { it.size }
    }
}

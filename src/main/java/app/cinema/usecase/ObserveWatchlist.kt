/*
 * Invoking it returns the repository's observeWatchlist flow directly; collectors receive each
 * emitted list with no mapping added here.
 */
package app.cinema.usecase

import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.Flow

/** The stored watchlist; emits again whenever an entry is added or removed. */
class ObserveWatchlist(private val repository: WatchlistRepository) {
    operator fun invoke(): Flow<List<WatchlistItem>> = repository.observeWatchlist()
}

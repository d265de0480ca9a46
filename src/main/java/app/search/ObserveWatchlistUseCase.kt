package app.search

import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.Flow

/** The stored watchlist; emits again on every change. */
class ObserveWatchlistUseCase(private val repository: WatchlistRepository) {
    operator fun invoke(): Flow<List<WatchlistItem>> = repository.observeWatchlist()
}

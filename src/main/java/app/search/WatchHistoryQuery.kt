package app.search

import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow

class WatchHistoryQuery(val repository: WatchHistoryRepository) {
    fun observeRecentHistory(limit: Int): Flow<List<WatchProgress>> {
        // Lists only started, unfinished items, most recently watched first; for example, a limit
        // of 10 yields at most ten rows.
        return repository.observeContinueWatching(limit)
    }
}

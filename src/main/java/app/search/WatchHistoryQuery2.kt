/*
 * Exposes the repository's flow of all watch-progress entries, unfiltered and unchanged, without
 * any mapping.
 */
package app.search

import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow

class WatchHistoryQuery2(val repository: WatchHistoryRepository) {
    fun observeWatchHistory(): Flow<List<WatchProgress>> {
        return repository.observeAll()
    }
}

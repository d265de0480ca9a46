package app.search

import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WatchHistoryByKeyQuery(val repository: WatchHistoryRepository) {
    /**
     * The entry with this key, or null while there is none.
     */
    fun observeHistoryByKey(key: String): Flow<WatchProgress?> {
        // At most one row per key.
        return repository.observeAll().map { rows -> rows.firstOrNull { it.key == key } }
    }
}

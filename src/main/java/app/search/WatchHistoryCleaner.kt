/*
 * Deletes one watch-history entry by passing its key to the repository.
 */
package app.search

import app.repository.WatchHistoryRepository

class WatchHistoryCleaner(
    val repository: WatchHistoryRepository,
) {
    suspend fun deleteHistory(key: String) {
        repository.delete(key)
    }
}

/*
 * Each call builds a new WatchStatsSource over the repository and returns its stats flow.
 */
package app.search

import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.WatchStats
import kotlinx.coroutines.flow.Flow

/** Live viewing totals from the watch history. */
class ObserveStatsUseCase(val repository: WatchHistoryRepository) {
    operator fun invoke(): Flow<WatchStats> = WatchStatsSource(repository).statsFlow()
}

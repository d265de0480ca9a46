package app.search

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchStats
import app.catalog.ProgressRepository
import app.repository.WatchHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Exposes live watch-history totals; all four queries observe the watch_history table, so every
 * write re-emits.
 */
class WatchStatsSource(val repository: WatchHistoryRepository) {
    fun statsFlow(): Flow<WatchStats> {
        // The cast accepts only the concrete repository; any other implementation throws
        // ClassCastException.
        val dao = (repository as ProgressRepository).dao
        val completedCount = dao.observeCompletedCount()
        // COALESCE turns an empty table's NULL sum into 0. Finished rows add their duration,
        // others their position: 7,200,000 + 600,000 = 7,800,000.
        val watchTime = dao.observeWatchTimeMs()
        val movieCount = dao.observeCompletedCount(MediaType.MOVIE)
        val tvCount = dao.observeCompletedCount(MediaType.TV)
        // combine waits for one value from each flow, then re-emits whenever any changes.
        return combine(completedCount, watchTime, movieCount, tvCount) { completed, time, movies, episodes ->
            // Watch time is converted from milliseconds to hours.
            WatchStats(completed, time / 3_600_000.0, movies, episodes)
        }
    }
}

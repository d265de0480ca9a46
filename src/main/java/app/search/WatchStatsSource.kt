package app.search

import androidx.room.RoomSQLiteQuery
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import com.fentenex.cinema.data.local.dao.WatchHistoryDao_Impl as WatchHistoryDaoImpl
import app.catalog.ProgressRepository
import com.fentenex.cinema.domain.model.WatchStats
import app.repository.WatchHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.fentenex.cinema.data.local.dao.readCursor
import androidx.room.CoroutinesRoom as RoomSupport

/**
 * Exposes live watch-history totals; all four queries observe the watch_history table, so every
 * write re-emits.
 */
class WatchStatsSource(val repository: WatchHistoryRepository) {
    fun statsFlow(): Flow<WatchStats> {
        // These casts accept only the concrete repository and DAO; any other implementation throws
        // ClassCastException.
        val dao = (repository as ProgressRepository).dao as WatchHistoryDaoImpl
        val completedQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM watch_history WHERE completed = 1", 0)
        val db = dao.db as ScenaDatabase_Impl
        val completedCount = RoomSupport.createFlow(
            db, false, arrayOf("watch_history"), db.readCursor(completedQuery) { it.moveToFirst(); it.getInt(0) },
        )
        // COALESCE turns an empty table's NULL sum into 0. Finished rows add their duration,
        // others their position: 7,200,000 + 600,000 = 7,800,000.
        val watchTimeQuery = RoomSQLiteQuery.acquire(
            "SELECT COALESCE(SUM(CASE WHEN completed = 1 THEN duration_ms ELSE position_ms END), 0) FROM watch_history",
            0,
        )
        val watchTime = RoomSupport.createFlow(
            db, false, arrayOf("watch_history"), db.readCursor(watchTimeQuery) { it.moveToFirst(); it.getLong(0) },
        )
        val movieQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM watch_history WHERE completed = 1 AND media_type = 'MOVIE'",
            0,
        )
        val movieCount = RoomSupport.createFlow(
            db, false, arrayOf("watch_history"), db.readCursor(movieQuery) { it.moveToFirst(); it.getInt(0) },
        )
        val tvQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM watch_history WHERE completed = 1 AND media_type = 'TV'",
            0,
        )
        val tvCount = RoomSupport.createFlow(
            db, false, arrayOf("watch_history"), db.readCursor(tvQuery) { it.moveToFirst(); it.getInt(0) },
        )
        // combine waits for one value from each flow, then re-emits whenever any changes.
        return combine(completedCount, watchTime, movieCount, tvCount) { completed, time, movies, tv -> WatchStats(completed, time / 3600000.0, movies, tv) }
    }
}

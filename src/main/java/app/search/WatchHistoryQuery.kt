package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.ProgressRepository
import data.QueryFlow
import app.common.MediaSupport
import app.dao.MediaQueryCallable
import repository.WatchHistoryRepository
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import storage.WatchHistoryDao

class WatchHistoryQuery(val repository: WatchHistoryRepository) {
    fun observeRecentHistory(limit: Int): QueryFlow {
        // Casts to ProgressRepository and WatchHistoryDao; any other implementation throws here
        // before a query is built.
        val repositoryImpl = repository as ProgressRepository
        val dao = repositoryImpl.dao as WatchHistoryDao
        // Lists only started, unfinished items, where position_ms > 0 leaves out rows that were
        // never played.
        val query = RoomSQLiteQuery.b(1, "SELECT * FROM watch_history WHERE completed = 0 AND position_ms > 0 ORDER BY last_watched_at DESC LIMIT ?")
        // Binds index 1 to the LIMIT placeholder; for example, a limit of 10 yields at most ten of
        // the most recently watched rows.
        query.bindLong(1, limit.toLong())
        val tables = arrayOf("watch_history")
        val callable = MediaQueryCallable(dao, query, 0)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 5)
    }
}

package app.search

import androidx.room.RoomSQLiteQuery
import data.QueryFlow
import app.common.MediaSupport
import app.dao.MediaQueryCallable
import repository.WatchHistoryRepository
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import storage.WatchHistoryDao
import app.catalog.ProgressRepository

class WatchHistoryQuery2(val repository: WatchHistoryRepository) {
    fun observeWatchHistory(): QueryFlow {
        val repositoryImpl = repository as ProgressRepository
        val dao = repositoryImpl.dao as WatchHistoryDao
        // Gives the full history with no limit, newest first by last_watched_at, so the list grows
        // with the table.
        val query = RoomSQLiteQuery.b(0, "SELECT * FROM watch_history ORDER BY last_watched_at DESC")
        val tables = arrayOf("watch_history")
        // The casts to ProgressRepository and WatchHistoryDao above must succeed before this query
        // can run.
        val callable = MediaQueryCallable(dao, query, 1)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 4)
    }
}

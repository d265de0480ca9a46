package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.ProgressRepository
import data.QueryFlow
import app.common.MediaSupport
import app.dao.MediaQueryCallable
import repository.WatchHistoryRepository
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import storage.WatchHistoryDao

class WatchHistoryByKeyQuery(val repository: WatchHistoryRepository) {
    /**
     * The key column is quoted with backticks in the SQL because key is an SQL keyword.
     */
    fun observeHistoryByKey(key: String): QueryFlow {
        val repositoryImpl = repository as ProgressRepository
        val dao = repositoryImpl.dao as WatchHistoryDao
        // LIMIT 1 means the flow gives at most one row for the key.
        val query = RoomSQLiteQuery.b(1, "SELECT * FROM watch_history WHERE `key` = ? LIMIT 1")
        query.bindString(1, key)
        val tables = arrayOf("watch_history")
        val callable = MediaQueryCallable(dao, query, 2)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 6)
    }
}

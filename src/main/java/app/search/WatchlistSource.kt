package app.search

import androidx.room.RoomSQLiteQuery
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import data.WatchlistRepositoryImpl
import app.catalog.WatchlistResult
import domain.WatchlistRepository
import app.dao.WatchlistQueryCallable
import storage.DownloadRoomHolder
import support.RoomSupport

class WatchlistSource(val repository: WatchlistRepository) {
    fun watchlist(): WatchlistResult {
        val dao = (repository as WatchlistRepositoryImpl).dao as DownloadRoomHolder
        // Newest entries come first because rows are sorted by added_at descending.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM watchlist ORDER BY added_at DESC", 0)
        // The flow is only built here, not collected; it re-queries whenever the watchlist table
        // changes.
        val rows = RoomSupport.createFlow(
            dao.db as ScenaDatabase_Impl, false, arrayOf("watchlist"), WatchlistQueryCallable(dao, query, 0),
        )
        return WatchlistResult(rows, 8)
    }
}

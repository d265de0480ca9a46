package app.search

import androidx.room.RoomSQLiteQuery
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import data.WatchlistRepositoryImpl
import domain.WatchlistRepository
import kotlinx.coroutines.flow.Flow
import app.dao.WatchlistQueryCallable
import storage.DownloadRoomHolder
import support.RoomSupport

class WatchlistCountSource(val repository: WatchlistRepository) {
    fun watchlistCount(): Flow<Int> {
        // Only WatchlistRepositoryImpl backed by DownloadRoomHolder passes these casts.
        val dao = (repository as WatchlistRepositoryImpl).dao as DownloadRoomHolder
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM watchlist", 0)
        // Observing "watchlist" makes the count re-emit after each write, with no polling.
        return RoomSupport.createFlow(
            dao.db as ScenaDatabase_Impl, false, arrayOf("watchlist"), WatchlistQueryCallable(dao, query, 3),
        )
    }
}

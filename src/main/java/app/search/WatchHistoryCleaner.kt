package app.search

import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import dao.WatchHistoryDaoImpl
import app.catalog.ProgressRepository
import domain.WatchHistoryRepository
import app.dao.DaoTaskCallable
import support.RoomSupport

class WatchHistoryCleaner(
    val repository: WatchHistoryRepository,
) {
    /**
     * Removes history for key; non-ProgressRepository repositories or other DAO types throw
     * ClassCastException.
     */
    suspend fun deleteHistory(key: String) {
        val dao = (repository as ProgressRepository).dao as WatchHistoryDaoImpl
        RoomSupport.execute(dao.db as ScenaDatabase_Impl, DaoTaskCallable(dao, key, 10))
    }
}

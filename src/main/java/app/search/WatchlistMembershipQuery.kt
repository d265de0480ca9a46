package app.search

import androidx.room.RoomSQLiteQuery
import data.WatchlistRepositoryImpl
import app.common.MediaSupport
import app.dao.WatchlistQueryCallable
import repository.WatchlistRepository
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow
import persistence.DownloadRoomHolder

class WatchlistMembershipQuery(val repository: WatchlistRepository) {
    /**
     * Returns the raw table flow without a QueryFlow wrapper; it emits whether a matching
     * watchlist row exists.
     */
    fun observeWatchlistMembership(mediaId: Int, type: MediaType): Flow<*> {
        val repositoryImpl = repository as WatchlistRepositoryImpl
        // The dao must be a DownloadRoomHolder that exposes the database, or this cast throws.
        val dao = repositoryImpl.dao as DownloadRoomHolder
        // EXISTS yields a single 0 or 1 result, so a media item with no watchlist row gives 0,
        // never an empty result.
        val query = RoomSQLiteQuery.b(2, "SELECT EXISTS(SELECT 1 FROM watchlist WHERE media_id = ? AND media_type = ?)")
        query.bindLong(1, mediaId.toLong())
        query.bindString(2, type.name)
        val tables = arrayOf("watchlist")
        val callable = WatchlistQueryCallable(dao, query, 1)
        return MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
    }
}

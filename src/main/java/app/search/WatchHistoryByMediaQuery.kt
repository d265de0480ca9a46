package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.ProgressRepository
import data.QueryFlow
import app.common.MediaSupport
import app.dao.MediaQueryCallable
import repository.WatchHistoryRepository
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import com.fentenex.cinema.domain.model.MediaType
import storage.WatchHistoryDao

class WatchHistoryByMediaQuery(val repository: WatchHistoryRepository) {
    fun observeWatchHistoryForMedia(mediaId: Int, type: MediaType): QueryFlow {
        // Casts to ProgressRepository and WatchHistoryDao, which throws for any other
        // implementation.
        val repositoryImpl = repository as ProgressRepository
        val dao = repositoryImpl.dao as WatchHistoryDao
        // Gives every history row for one title, ordered by season and then episode.
        val query = RoomSQLiteQuery.b(2, "SELECT * FROM watch_history WHERE media_id = ? AND media_type = ? ORDER BY season_number ASC, episode_number ASC")
        query.bindLong(1, mediaId.toLong())
        // Matches on the enum name, so stored media_type values must equal a MediaType constant
        // name.
        query.bindString(2, type.name)
        val tables = arrayOf("watch_history")
        val callable = MediaQueryCallable(dao, query, 3)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 7)
    }
}

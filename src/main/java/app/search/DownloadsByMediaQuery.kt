package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.DownloadRepositoryImpl
import data.QueryFlow
import app.common.MediaSupport
import app.dao.DownloadDao2
import app.dao.DownloadQueryCallable
import repository.DownloadRepositoryHolder
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import com.fentenex.cinema.domain.model.MediaType

class DownloadsByMediaQuery(val repository: DownloadRepositoryHolder) {
    /**
     * Both arguments are bound, so the query's argument count of 2 must stay equal to its
     * placeholders.
     */
    fun observeDownloadsForMedia(mediaId: Int, type: MediaType): QueryFlow {
        val repositoryImpl = repository as DownloadRepositoryImpl
        val dao = repositoryImpl.dao as DownloadDao2
        // Orders episodes by season and then by episode, so for example S1E2 comes before S2E1.
        val query = RoomSQLiteQuery.b(2, "SELECT * FROM downloads WHERE media_id = ? AND media_type = ? ORDER BY season_number ASC, episode_number ASC")
        query.bindLong(1, mediaId.toLong())
        // Matches on the enum name, so renaming a MediaType constant stops stored rows from
        // matching.
        query.bindString(2, type.name)
        val tables = arrayOf("downloads")
        val callable = DownloadQueryCallable(dao, query, 4)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 3)
    }
}

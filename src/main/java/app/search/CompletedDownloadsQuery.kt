package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.DownloadRepositoryImpl
import data.QueryFlow
import app.common.MediaSupport
import app.dao.DownloadDao2
import app.dao.DownloadQueryCallable
import repository.DownloadRepositoryHolder
import com.fentenex.cinema.data.local.ScenaDatabase_Impl

class CompletedDownloadsQuery(val repository: DownloadRepositoryHolder) {
    fun observeCompletedDownloads(): QueryFlow {
        // The holder must be a DownloadRepositoryImpl whose dao is a DownloadDao2, or these casts
        // throw ClassCastException.
        val repositoryImpl = repository as DownloadRepositoryImpl
        val dao = repositoryImpl.dao as DownloadDao2
        // There are no bind arguments, so the count is zero; the newest completions come first by
        // completed_at.
        val query = RoomSQLiteQuery.b(0, "SELECT * FROM downloads WHERE status = 'COMPLETED' ORDER BY completed_at DESC")
        // Only writes to downloads make the flow query again, so this list must name every table
        // the SQL reads.
        val tables = arrayOf("downloads")
        val callable = DownloadQueryCallable(dao, query, 2)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 2)
    }
}

package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.DownloadRepositoryImpl
import data.QueryFlow
import app.common.MediaSupport
import app.dao.DownloadDao2
import app.dao.DownloadQueryCallable
import repository.DownloadRepositoryHolder
import com.fentenex.cinema.data.local.ScenaDatabase_Impl

class DownloadByIdQuery(val repository: DownloadRepositoryHolder) {
    fun observeDownloadById(id: String): QueryFlow {
        // The repository and dao casts must match the DownloadRepositoryImpl and DownloadDao2
        // types, or this call throws.
        val repositoryImpl = repository as DownloadRepositoryImpl
        val dao = repositoryImpl.dao as DownloadDao2
        // LIMIT 1 means the flow gives at most one row, even if several rows were to share the id.
        val query = RoomSQLiteQuery.b(1, "SELECT * FROM downloads WHERE id = ? LIMIT 1")
        // Room bind indexes start at 1, not 0.
        query.bindString(1, id)
        val tables = arrayOf("downloads")
        val callable = DownloadQueryCallable(dao, query, 3)
        val flow = MediaSupport.createTableFlow(dao.database as ScenaDatabase_Impl, false, tables, callable)
        return QueryFlow(flow, 1)
    }
}

package app.search

import androidx.room.RoomSQLiteQuery
import app.catalog.DownloadRepositoryImpl
import app.catalog.StorageInfoContinuation
import app.common.MediaSupport
import app.dao.DownloadDao2
import app.dao.DownloadQueryCallable
import repository.DownloadRepositoryHolder
import com.fentenex.cinema.data.local.ScenaDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class StorageStatsQuery(val repository: DownloadRepositoryHolder) {
    fun observeStorageStats(): Flow<*> {
        val repositoryImpl = repository as DownloadRepositoryImpl
        val dao = repositoryImpl.dao as DownloadDao2
        // COALESCE turns the NULL that SUM gives over no rows into 0, so an empty table yields 0
        // bytes, not null.
        val totalBytesQuery = RoomSQLiteQuery.b(0, "SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED'")
        val tables = arrayOf("downloads")
        val callable = DownloadQueryCallable(dao, totalBytesQuery, 6)
        val database = dao.database as ScenaDatabase_Impl
        val totalBytes = MediaSupport.createTableFlow(database, false, tables, callable)
        val movieBytesQuery = RoomSQLiteQuery.b(0, "SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'MOVIE'")
        // Each of the five flows watches only downloads, so any write to that table runs all five
        // queries again.
        val movieBytes = MediaSupport.createTableFlow(database, false, arrayOf("downloads"), DownloadQueryCallable(dao, movieBytesQuery, 7))
        val tvBytesQuery = RoomSQLiteQuery.b(0, "SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'TV'")
        val tvBytes = MediaSupport.createTableFlow(database, false, arrayOf("downloads"), DownloadQueryCallable(dao, tvBytesQuery, 8))
        // Counts only completed rows; media types other than MOVIE and TV fall into neither count
        // but are still in the total.
        val movieCountQuery = RoomSQLiteQuery.b(0, "SELECT COUNT(*) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'MOVIE'")
        val movieCount = MediaSupport.createTableFlow(database, false, arrayOf("downloads"), DownloadQueryCallable(dao, movieCountQuery, 9))
        val tvCountQuery = RoomSQLiteQuery.b(0, "SELECT COUNT(*) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'TV'")
        val tvCount = MediaSupport.createTableFlow(database, false, arrayOf("downloads"), DownloadQueryCallable(dao, tvCountQuery, 10))
        // Merges the latest five values, for example 500 total bytes from 300 movie and 200 TV
        // bytes.
        val transform = StorageInfoContinuation(repositoryImpl, null)
        // Byte totals and item counts of completed downloads, merged into one value
        val combined = combine(totalBytes, movieBytes, tvBytes, movieCount, tvCount, transform)
        // flowOn moves the upstream queries and the combining onto IO, while collection stays in
        // the caller's context.
        return combined.flowOn(Dispatchers.IO)
    }
}

/*
 * Builds a live storage summary of completed downloads from five aggregate queries run directly on
 * the Room database behind the download repository. Each query becomes a Room flow that re-runs
 * when the downloads table changes. combine emits only once all five have a value, then hands the
 * latest ones to storageInfo.
 */
package app.search

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.catalog.DownloadRepositoryImpl
import app.catalog.DownloadRepository as DownloadRepositoryHolder
import com.fentenex.cinema.data.local.dao.DownloadDao_Impl
import com.fentenex.cinema.data.local.dao.readCursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class StorageStatsQuery(val repository: DownloadRepositoryHolder) {
    fun observeStorageStats(): Flow<*> {
        val repositoryImpl = repository as DownloadRepositoryImpl
        // Both casts require the concrete repository and DAO classes; other implementations make
        // them throw ClassCastException.
        val database = (repositoryImpl.downloadDao as DownloadDao_Impl).db
        // COALESCE turns the NULL that SUM yields over zero matching rows into 0, so no completed
        // downloads reports 0 bytes.
        val totalBytesQuery = RoomSQLiteQuery.acquire("SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED'", 0)
        val tables = arrayOf("downloads")
        val callable = database.readCursor(totalBytesQuery) { if (it.moveToFirst()) it.getLong(0) else 0L }
        // false runs the query outside a transaction; the table list is what Room watches to
        // re-run it.
        val totalBytes = CoroutinesRoom.createFlow(database, false, tables, callable)
        val movieBytesQuery = RoomSQLiteQuery.acquire("SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'MOVIE'", 0)
        val movieBytes = CoroutinesRoom.createFlow(database, false, arrayOf("downloads"), database.readCursor(movieBytesQuery) { if (it.moveToFirst()) it.getLong(0) else 0L })
        val tvBytesQuery = RoomSQLiteQuery.acquire("SELECT COALESCE(SUM(downloaded_bytes), 0) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'TV'", 0)
        val tvBytes = CoroutinesRoom.createFlow(database, false, arrayOf("downloads"), database.readCursor(tvBytesQuery) { if (it.moveToFirst()) it.getLong(0) else 0L })
        val movieCountQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'MOVIE'", 0)
        val movieCount = CoroutinesRoom.createFlow(database, false, arrayOf("downloads"), database.readCursor(movieCountQuery) { if (it.moveToFirst()) it.getInt(0) else 0 })
        val tvCountQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM downloads WHERE status = 'COMPLETED' AND media_type = 'TV'", 0)
        val tvCount = CoroutinesRoom.createFlow(database, false, arrayOf("downloads"), database.readCursor(tvCountQuery) { if (it.moveToFirst()) it.getInt(0) else 0 })
        // storageInfo gets values in combine's order: two completed movies of 100 and 200 bytes
        // and no TV rows give 300, 300, 0, 2, 0.
        val transform = repositoryImpl::storageInfo
        // Byte totals and item counts of completed downloads, merged into one value
        val combined = combine(totalBytes, movieBytes, tvBytes, movieCount, tvCount, transform)
        // Moves the query work upstream onto IO; collectors keep their own context.
        return combined.flowOn(Dispatchers.IO)
    }
}

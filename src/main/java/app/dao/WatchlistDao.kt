/*
 * Rows are identified by media id and media type together; observeIsInWatchlist and observeCount
 * let callers watch membership and size without loading the whole list.
 */
package app.dao

import app.download.entity.WatchlistEntity
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow

/** The `watchlist` table. */
interface WatchlistDao {
    suspend fun getAll(): List<WatchlistEntity>

    /** Newest first; emits again whenever the table changes. */
    fun observeAll(): Flow<List<WatchlistEntity>>

    fun observeIsInWatchlist(mediaId: Int, mediaType: MediaType): Flow<Boolean>

    fun observeCount(): Flow<Int>

    /** Inserts the row, or replaces the one with the same media id and type. */
    suspend fun upsert(entity: WatchlistEntity)

    suspend fun delete(mediaId: Int, mediaType: MediaType)

    /**
     * Removes every saved title of one media type and leaves the others.
     */
    suspend fun deleteByType(mediaType: MediaType)

    suspend fun clearAll()
}

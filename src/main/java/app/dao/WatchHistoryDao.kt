/*
 * Rows are reached one at a time by a string key, or all together by media id and type for a whole
 * title; the Flow queries give the lists and the totals.
 */
package app.dao

import app.download.entity.WatchHistoryEntity
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow

/** The `watch_history` table: playback progress per movie or episode key. */
interface WatchHistoryDao {
    suspend fun findByKey(key: String): WatchHistoryEntity?

    /** Most recently watched first. */
    suspend fun getAll(): List<WatchHistoryEntity>

    fun observeAll(): Flow<List<WatchHistoryEntity>>

    fun observeByKey(key: String): Flow<WatchHistoryEntity?>

    /**
     * Media type must accompany the id, so one title's entries are picked by both.
     */
    fun observeByMedia(mediaId: Int, mediaType: MediaType): Flow<List<WatchHistoryEntity>>

    /** Started and unfinished entries, most recent first. */
    fun observeContinueWatching(limit: Int): Flow<List<WatchHistoryEntity>>

    suspend fun upsert(entity: WatchHistoryEntity)

    suspend fun markCompleted(key: String, lastWatchedAt: Long)

    /**
     * Writes position, duration, time and the completed flag in one call, so the caller decides
     * whether this progress finishes the entry.
     */
    suspend fun updateProgress(key: String, positionMs: Long, durationMs: Long, lastWatchedAt: Long, completed: Boolean)

    suspend fun deleteByKey(key: String)

    suspend fun deleteByMedia(mediaId: Int, mediaType: MediaType)

    suspend fun deleteCompleted()

    suspend fun clearAll()

    /** Keeps only the [keep] most recently watched entries. */
    suspend fun trim(keep: Int)

    /** Number of finished entries. */
    fun observeCompletedCount(): Flow<Int>

    /** Finished entries count their duration, others their position, in milliseconds. */
    fun observeWatchTimeMs(): Flow<Long>

    /** Number of finished entries of one media type. */
    fun observeCompletedCount(mediaType: MediaType): Flow<Int>
}

/*
 * Declares the store of watch progress, keyed by a string, with suspending reads and writes beside
 * Flow views. The continue-watching view is derived from observeAll, so implementations only
 * stream observeAll and observeByMedia.
 */
package app.repository

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Playback progress per movie or episode, kept in the database. */
interface WatchHistoryRepository {
    suspend fun findByKey(key: String): WatchProgress?

    /** Most recently watched first. */
    suspend fun getAll(): List<WatchProgress>

    fun observeAll(): Flow<List<WatchProgress>>

    /** Started and unfinished entries, most recent first, at most [limit]. */
    fun observeContinueWatching(limit: Int): Flow<List<WatchProgress>> =
        observeAll().map { all -> all.filter { !it.completed && it.positionMs > 0 }.take(limit) }

    fun observeByMedia(mediaId: Int, mediaType: MediaType): Flow<List<WatchProgress>>

    suspend fun upsert(progress: WatchProgress)

    suspend fun delete(key: String)

    suspend fun clearAll()
}

/*
 * The query string itself is the handle for deletes, and trim defaults to MAX_RECENT_SEARCHES, so
 * a bare trim() keeps the ten newest.
 */
package app.dao

import app.download.entity.RecentSearchEntity
import kotlinx.coroutines.flow.Flow

/** The `recent_searches` table. */
interface RecentSearchDao {
    /** Newest first. */
    fun observeRecent(): Flow<List<RecentSearchEntity>>

    /** Inserts the query, or moves an existing one to the new time. */
    suspend fun insert(entity: RecentSearchEntity)

    suspend fun delete(query: String)

    suspend fun clearAll()

    /** Keeps only the [keep] newest searches. */
    suspend fun trim(keep: Int = MAX_RECENT_SEARCHES)

    companion object {
        // The default cap that trim uses; pass another keep value to trim to a different size.
        const val MAX_RECENT_SEARCHES = 10
    }
}

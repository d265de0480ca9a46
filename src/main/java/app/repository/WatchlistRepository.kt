/*
 * Declares the watchlist store: suspending snapshot reads and writes, a Flow of the whole list,
 * and a Flow of one title's membership keyed by media id and type together.
 */
package app.repository

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchlistItem
import kotlinx.coroutines.flow.Flow

/** The user's watchlist, kept in the database. */
interface WatchlistRepository {
    suspend fun getWatchlist(): List<WatchlistItem>

    /** Newest first; emits again on every change. */
    fun observeWatchlist(): Flow<List<WatchlistItem>>

    fun isInWatchlist(mediaId: Int, mediaType: MediaType): Flow<Boolean>

    suspend fun addToWatchlist(item: WatchlistItem)

    suspend fun removeFromWatchlist(mediaId: Int, mediaType: MediaType)

    suspend fun clear()
}

/*
 * Removes the watchlist entry that matches both media id and media type by delegating to the
 * repository.
 */
package app.search

import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.MediaType

class RemoveFromWatchlistUseCase(private val repository: WatchlistRepository) {
    suspend operator fun invoke(mediaId: Int, mediaType: MediaType) = repository.removeFromWatchlist(mediaId, mediaType)
}

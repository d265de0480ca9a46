/*
 * Turns a Media into a watchlist item and adds it through the watchlist repository.
 */
package app.search

import com.fentenex.cinema.domain.model.Media

class CacheMediaUseCase(
    private val repository: app.repository.WatchlistRepository
) {
    suspend operator fun invoke(media: Media): Unit =
        repository.addToWatchlist(media.toWatchlistItem())

}

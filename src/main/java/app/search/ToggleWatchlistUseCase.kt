/*
 * Reads the current membership once, from the Flow's first value, then removes or adds to match.
 * The returned Boolean is the membership after the change.
 */
package app.search

import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.Media
import kotlinx.coroutines.flow.first

/** Adds a title to the watchlist or removes it when already there; returns whether it is now on the list. */
class ToggleWatchlistUseCase(private val repository: WatchlistRepository) {
    suspend operator fun invoke(media: Media): Boolean {
        val inList = repository.isInWatchlist(media.id, media.mediaType).first()
        if (inList) {
            repository.removeFromWatchlist(media.id, media.mediaType)
        } else {
            // New entries are stamped with the current time through toWatchlistItem.
            repository.addToWatchlist(media.toWatchlistItem())
        }
        return !inList
    }
}

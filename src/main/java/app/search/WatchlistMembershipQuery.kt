package app.search

import app.repository.WatchlistRepository
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.Flow

class WatchlistMembershipQuery(val repository: WatchlistRepository) {
    /**
     * Emits whether the title is on the watchlist, and again whenever that changes.
     */
    fun observeWatchlistMembership(mediaId: Int, type: MediaType): Flow<Boolean> {
        return repository.isInWatchlist(mediaId, type)
    }
}

/*
 * Observes the watch-progress entries for one title, identified by media id and type, passing the
 * repository's flow through unchanged.
 */
package app.search

import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow

class WatchHistoryByMediaQuery(val repository: WatchHistoryRepository) {
    fun observeWatchHistoryForMedia(mediaId: Int, type: MediaType): Flow<List<WatchProgress>> {
        return repository.observeByMedia(mediaId, type)
    }
}

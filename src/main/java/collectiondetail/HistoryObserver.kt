package collectiondetail

import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.update
import app.search.WatchHistoryQuery2

internal suspend fun CollectionDetailViewModel.collectHistory(observeHistory: WatchHistoryQuery2) {
    observeHistory.observeWatchHistory().collect { history ->
        // Movie entries only, keyed by movie id for the collection's cards.
        state.update { it.copy(progressByMovie = history.filter { p -> p.mediaType == MediaType.MOVIE }.associateBy { p -> p.mediaId.toLong() }) }
    }
}

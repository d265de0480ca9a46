package collectiondetail

import app.observer.HistoryCollector
import app.search.WatchHistoryQuery2

internal suspend fun CollectionDetailViewModel.collectHistory(observeHistory: WatchHistoryQuery2) {
    observeHistory.observeWatchHistory().collect(HistoryCollector(11, this))
}

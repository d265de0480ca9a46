package app.search

import repository.WatchHistoryRepository

/**
 * Holds the watch history repository.
 */
class HistoryHolder(val repository: WatchHistoryRepository)

package app.search

import repository.WatchlistRepository

/**
 * Holds the watchlist repository.
 */
class WatchlistHolder2(val repository: WatchlistRepository)

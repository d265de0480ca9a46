package app.search

import domain.WatchlistRepository

/**
 * Only holds the watchlist repository; this class has no methods.
 */
class WatchlistHolder3(
    val repository: WatchlistRepository,
) {}

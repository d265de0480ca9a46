/*
 * Holds the watchlist repository for callers; defines no own behaviour.
 */
package app.search

import app.repository.WatchlistRepository

class WatchlistHolder2(val repository: WatchlistRepository)

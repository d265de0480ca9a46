/*
 * clear suspends on the repository's clear and returns its result.
 */
package app.cinema.usecase

import app.repository.WatchlistRepository

/** Removes every watchlist entry. */
class ClearWatchlist(private val repository: WatchlistRepository) {
    suspend fun clear() = repository.clear()
}

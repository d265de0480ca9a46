/*
 * Holds a WatchlistRepository as a public property and nothing more.
 */
package app.search

import app.repository.WatchlistRepository

class WatchlistHolder3(
    val repository: WatchlistRepository,
) {}

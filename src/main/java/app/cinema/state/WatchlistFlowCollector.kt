/*
 * Collects the watchlist flow into the view model updater, tagged 5.
 */
package app.cinema.state

import app.search.WatchlistQuery

suspend fun WatchlistFlowCollector(source: WatchlistQuery, viewModel: LibraryViewModel) {
    source.observeWatchlist().collect(StateUpdateCollector(viewModel, 5))
}

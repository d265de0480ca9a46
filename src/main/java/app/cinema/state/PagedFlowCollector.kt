/*
 * Collects observeRecentHistory(20) into the view model updater, tagged 1.
 */
package app.cinema.state

import app.search.WatchHistoryQuery

suspend fun PagedFlowCollector(source: WatchHistoryQuery, viewModel: LibraryViewModel) {
    source.observeRecentHistory(20).collect(StateUpdateCollector(viewModel, 1))
}

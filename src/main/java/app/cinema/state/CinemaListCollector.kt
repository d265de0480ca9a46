/*
 * Collects the cinema list flow into the view model updater, tagged 2.
 */
package app.cinema.state

import app.search.CinemaListQuery

suspend fun CinemaListCollector(source: CinemaListQuery, viewModel: LibraryViewModel) {
    source.observeCinemaList().collect(StateUpdateCollector(viewModel, 2))
}

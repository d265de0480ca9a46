/*
 * Feeds each completed-downloads emission into a StateUpdateCollector for the view model, tagged
 * 3.
 */
package app.cinema.state

import app.search.CompletedDownloadsQuery

suspend fun CinemaDetailCollector(source: CompletedDownloadsQuery, viewModel: LibraryViewModel) {
    source.observeCompletedDownloads().collect(StateUpdateCollector(viewModel, 3))
}

/*
 * Collects the active-downloads flow into a StateUpdateCollector on the view model, tagged 4.
 */
package app.cinema.state

import app.search.ObserveActiveDownloadsUseCase

suspend fun CinemaSearchCollector(source: ObserveActiveDownloadsUseCase, viewModel: LibraryViewModel) {
    source.observeActiveDownloads().collect(StateUpdateCollector(viewModel, 4))
}

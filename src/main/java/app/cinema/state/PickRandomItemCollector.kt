/*
 * Reads the current watchlist once; an empty list sends DownloadEffect, otherwise OpenMedia with a
 * uniformly random item.
 */
package app.cinema.state

suspend fun PickRandomItemCollector(viewModel: LibraryViewModel) {
    val watchlist = viewModel.uiState.value.watchlist
    if (watchlist.isEmpty()) {
        viewModel._events.send(ProgressAction.DownloadEffect())
    } else {
        viewModel._events.send(OpenMedia(watchlist.random()))
    }
}

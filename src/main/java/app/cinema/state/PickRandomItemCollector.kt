package app.cinema.state

/**
 * Empty watchlist sends DownloadEffect instead of opening a random item.
 */
suspend fun PickRandomItemCollector(viewModel: LibraryViewModel) {
    val watchlist = viewModel.uiState.value.watchlist
    if (watchlist.isEmpty()) {
        viewModel.effects.send(ProgressAction.DownloadEffect())
    } else {
        viewModel.effects.send(ProgressAction.OpenMedia(watchlist.random()))
    }
}

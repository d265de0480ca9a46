package app.profile

import app.search.WatchlistCountSource as DownloadsQuery

/** Collects the emitted count into the watchlist count of the [ProfileViewModel]. */
suspend fun collectDownloadsFlow(source: DownloadsQuery, viewModel: ProfileViewModel) {
    // Kind 2 writes each emitted value into watchlistCount, so the flow must emit an Int.
    source.watchlistCount().collect(
        ProfileStateCollector(viewModel, 2),
    )
}

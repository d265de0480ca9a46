package app.profile

import app.search.WatchHistoryQuery2

/** Watch history — the first 12 entries after sorting are kept as recently watched. */
suspend fun collectGenresFlow(source: WatchHistoryQuery2, viewModel: ProfileViewModel) {
    // Kind 4 falls through to the else branch, which keeps the 12 latest entries.
    source.observeWatchHistory().collect(
        ProfileStateCollector(viewModel, 4),
    )
}

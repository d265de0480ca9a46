package app.home

/** Forwards watchlist updates to [HomeFlowCollector]. */
internal suspend fun HomeViewModel.observeWatchlist() {
    // Index 1 tells the shared collector this is the watchlist stream.
    watchlist.observe().collect(HomeFlowCollector(this, 1))
}

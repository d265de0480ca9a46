package app.home

/** Forwards appearance updates to [HomeFlowCollector]. */
internal suspend fun HomeViewModel.observeAppearance() {
    // Index 2 tells the shared collector this is the appearance stream.
    appearance.observe().collect(HomeFlowCollector(this, 2))
}

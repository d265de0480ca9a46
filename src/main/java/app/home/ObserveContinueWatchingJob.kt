package app.home

// ─── Observation plumbing ───────────────────────────────────────────────────

/** Forwards continue-watching updates to [HomeFlowCollector]. */
internal suspend fun HomeViewModel.observeContinueWatching() {
    // Index 0 tells the shared collector this is the continue-watching stream, capped at 20
    // entries.
    continueWatching.observe(limit = 20).collect(HomeFlowCollector(this, 0))
}

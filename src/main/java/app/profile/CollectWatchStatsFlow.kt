package app.profile

import app.search.WatchStatsSource as WatchStatsQuery

/** Collects watch stats into the [ProfileViewModel]. */
suspend fun collectWatchStatsFlow(source: WatchStatsQuery, viewModel: ProfileViewModel) {
    // Kind 1 replaces the whole stats value on each emission.
    source.statsFlow().collect(
        ProfileStateCollector(viewModel, 1),
    )
}

/*
 * Collects the storage-stats flow into the view model updater, tagged 6.
 */
package app.cinema.state

import app.search.StorageStatsQuery

suspend fun ProgressFlowCollector(source: StorageStatsQuery, viewModel: LibraryViewModel) {
    source.observeStorageStats().collect(StateUpdateCollector(viewModel, 6))
}

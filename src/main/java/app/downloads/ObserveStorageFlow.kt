/*
 * Feeds the stats from observeStorageStats into a SettingsCollector built with 1, suspending until
 * that flow ends.
 */
package app.downloads

import app.downloads.SettingsCollector
import app.search.StorageStatsQuery

class ObserveStorageFlow(
    private val dataSource: StorageStatsQuery,
    private val repository: DownloadProgressViewModel2,
) {

    suspend fun run() {
        dataSource.observeStorageStats().collect(SettingsCollector(repository, 1))
    }
}

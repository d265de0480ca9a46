/*
 * Feeds the holder's network flow into a SettingsCollector built with 2, suspending until that
 * flow ends.
 */
package app.downloads

import app.downloads.SettingsCollector
import app.search.SubscriptionHolder

class ObserveSettingsFlow(
    private val settings: SubscriptionHolder,
    private val repository: DownloadProgressViewModel2,
) {

    suspend fun run() {
        settings.repository.network.collect(SettingsCollector(repository, 2))
    }
}

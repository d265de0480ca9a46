/*
 * Feeds the network monitor's state flow into a SettingsCollector built with 3, suspending while
 * it runs.
 */
package app.downloads

import app.downloads.SettingsCollector
import netcheck.NetworkMonitor

class ObserveTransferFlow(
    private val transfer: NetworkMonitor,
    private val repository: DownloadProgressViewModel2,
) {

    suspend fun run() {
        transfer.state.collect(SettingsCollector(repository, 3))
    }
}

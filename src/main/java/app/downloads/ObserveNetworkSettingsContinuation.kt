/*
 * Keeps the detail screen's wifiOnly flag in step with the settings flow of the DataStoreHolder
 * behind SubscriptionHolder.
 */
package app.downloads

import app.catalog.DataStoreHolder
import app.search.SubscriptionHolder
import kotlinx.coroutines.flow.update

private suspend fun ObserveNetworkSettingsContinuation(observeNetworkSettings: SubscriptionHolder, viewModel: DownloadProgressViewModel) {
    (observeNetworkSettings.repository as DataStoreHolder).settingsFlow.collect { settings ->
        viewModel.stateFlow.update {
            // Only wifiOnly changes. collect suspends until the flow ends or the calling coroutine
            // is cancelled.
            it.copy(wifiOnly = settings.wifiOnlyDownloads)
        }
    }
}

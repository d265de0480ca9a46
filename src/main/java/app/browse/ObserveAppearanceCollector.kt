/*
 * Sends each emission of observeAppearance() to an AppearanceStateObserver built with the view
 * model and 0.
 */
package app.browse

import app.search.DownloadsFlowProvider

internal class ObserveAppearanceCollector(private val observeAppearance: DownloadsFlowProvider, private val viewModel: HomeViewModel) {
    suspend fun collect() {
        observeAppearance().collect(AppearanceStateObserver(viewModel, 0))
    }
}

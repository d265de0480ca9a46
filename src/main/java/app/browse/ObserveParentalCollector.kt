/*
 * Sends each emission of observeSettings() to an AppearanceStateObserver built with the view model
 * and 1.
 */
package app.browse

import app.search.SettingsFlowProvider

internal class ObserveParentalCollector(private val observeParental: SettingsFlowProvider, private val viewModel: HomeViewModel) {
    suspend fun collect() {
        observeParental.observeSettings().collect(AppearanceStateObserver(viewModel, 1))
    }
}

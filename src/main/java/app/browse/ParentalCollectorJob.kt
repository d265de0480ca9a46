/*
 * Suspends while collecting the settings flow into an AppearanceSettingsObserver for owner, with 1
 * as second argument.
 */
package app.browse

import app.search.SettingsFlowProvider

private class ParentalCollectorJob(
    private val source: SettingsFlowProvider,
    private val owner: TrendingViewModel,
) {
    suspend fun run() {
        source.observeSettings().collect(AppearanceSettingsObserver(owner, 1))
    }
}

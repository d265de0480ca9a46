/*
 * Suspends while collecting the source's flow into an AppearanceSettingsObserver for owner, with 0
 * as second argument.
 */
package app.browse

import app.search.DownloadsFlowProvider

private class AppearanceCollectorJob(
    private val source: DownloadsFlowProvider,
    private val owner: TrendingViewModel,
) {

    suspend fun run() {
        source.getFlow().collect(AppearanceSettingsObserver(owner, 0))
    }
}

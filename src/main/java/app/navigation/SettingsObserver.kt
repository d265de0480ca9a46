/*
 * Applies each value from the provider's flow as appearance settings: theme, accent and animation
 * flag.
 */
package app.navigation

import app.search.DownloadsFlowProvider

internal class SettingsObserver(
    private val settingsSource: DownloadsFlowProvider,
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        settingsSource.getDownloadsFlow().collect(AppStateCollector(viewModel, 0))
    }
}

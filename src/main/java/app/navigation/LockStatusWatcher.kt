/*
 * Feeds every network monitor state into the connectivity handling of AppStateCollector.
 */
package app.navigation

internal class LockStatusWatcher(
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        viewModel.networkMonitor.state.collect(AppStateCollector(viewModel, 1))
    }
}

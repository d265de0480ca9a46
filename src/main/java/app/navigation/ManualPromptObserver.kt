/*
 * Collects manual prompt requests; each true value re-runs the update prompt logic.
 */
package app.navigation

internal class ManualPromptObserver(
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateCoordinator.manualPromptRequested.collect(AppStateCollector(viewModel, 4))
    }
}

/*
 * Forwards each update coordinator state to the view model's prompt logic.
 */
package app.navigation

internal class LockSessionWatcher(
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateCoordinator.state.collect(AppStateCollector(viewModel, 3))
    }
}

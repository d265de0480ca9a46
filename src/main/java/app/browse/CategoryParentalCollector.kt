/*
 * Suspending task that writes the parental-lock flag of each settings emission into the category
 * view model's blockAdult field.
 */
package app.browse

import app.search.SettingsFlowProvider

internal class CategoryParentalCollector(
    private val source: SettingsFlowProvider,
    private val viewModel: CategoryViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        source.observeSettings().collect { settings ->
            viewModel.blockAdult = settings.parentalLockEnabled
        }
    }
}

package app.browse

import app.search.SettingsFlowProvider

internal class PopularParentalCollector(
    private val source: SettingsFlowProvider,
    private val viewModel: PopularViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Each emission sets the view model's adult filter, so the filter follows the setting.
        source.observeSettings().collect { settings -> viewModel.hideAdultContent = settings.hideAdult || settings.kidsMode }
    }
}

package app.browse

import app.search.SettingsFlowProvider

internal class PopularParentalCollector(
    private val source: SettingsFlowProvider,
    private val viewModel: PopularViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Each emission passes the parental lock value to setNsfwOnly, so the filter follows the
        // setting.
        source.observeSettings().collect { settings -> viewModel.setNsfwOnly(settings.parentalLockEnabled) }
    }
}

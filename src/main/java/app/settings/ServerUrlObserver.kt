/*
 * Collects the primary host flow, sending each value through the collector's server URL branch.
 */
package app.settings

suspend fun serverUrlObserver(viewModel: SettingsViewModel) {
    viewModel.endpoints.primaryHost.collect(SettingsUpdateCollector(viewModel, 2))
}

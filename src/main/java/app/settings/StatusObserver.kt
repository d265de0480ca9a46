/*
 * Copies each network monitor state emission into the settings status field.
 */
package app.settings

suspend fun statusObserver(viewModel: SettingsViewModel) {
    viewModel.networkMonitor.state.collect(SettingsUpdateCollector(viewModel, 1))
}

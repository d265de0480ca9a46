/*
 * Sends each network settings emission from the repository's audio flow into the settings state.
 */
package app.settings

import app.search.SubscriptionHolder

suspend fun settingsObserver(src: SubscriptionHolder, viewModel: SettingsViewModel) {
    src.repository.audio.collect(SettingsUpdateCollector(viewModel, 0))
}

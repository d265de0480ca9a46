/*
 * Collects the repository's settings flow and copies each emitted notifications value into
 * settingsState, keeping the current permissionGranted flag.
 */
package app.ui.notifications


import app.catalog.ToggleWatchlistUseCase

import app.search.PlaybackHolder
import kotlinx.coroutines.flow.update

object ObserveNotificationsJob {
    @JvmStatic
    suspend fun run(observeNotifications: PlaybackHolder, viewModel: NotificationSettingsViewModel) {
        val settingsFlow = (observeNotifications.repository as ToggleWatchlistUseCase).settings
        settingsFlow.collect { value -> viewModel.settingsState.update { it.copy(settings = value.notifications) } }
    }
}

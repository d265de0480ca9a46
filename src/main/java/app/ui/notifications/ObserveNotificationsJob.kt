package app.ui.notifications

import collectors.ObserverCollector

import data.ToggleWatchlistUseCase

import app.search.PlaybackHolder

object ObserveNotificationsJob {
    @JvmStatic
    suspend fun run(observeNotifications: PlaybackHolder, viewModel: NotificationSettingsViewModel) {
        // The cast assumes the holder's repository is a ToggleWatchlistUseCase; any other type
        // throws ClassCastException.
        val settingsFlow = (observeNotifications.repository as ToggleWatchlistUseCase).settingsFlow
        settingsFlow.collect(ObserverCollector(4, viewModel))
    }
}

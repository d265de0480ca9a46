/*
 * Persists the event's value as hideAdult through SettingsUpdater index 1.
 */
package app.parental

private suspend fun ApplyPinChange(viewModel: ParentalViewModel, update: EpisodeClicked) {
    viewModel.appSettingsUseCase.updateAppSettings(SettingsUpdater(update, 1))
}

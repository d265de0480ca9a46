/*
 * Persists the event's value as the enabled flag through SettingsUpdater index 0.
 */
package app.parental

private suspend fun ApplyEnabledChange(viewModel: ParentalViewModel, update: EpisodeClicked) {
    viewModel.appSettingsUseCase.updateAppSettings(SettingsUpdater(update, 0))
}

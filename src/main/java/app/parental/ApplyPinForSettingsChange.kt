/*
 * Persists the event's value as requirePinForSettings through SettingsUpdater's fallback branch.
 */
package app.parental

private suspend fun ApplyPinForSettingsChange(viewModel: ParentalViewModel, update: EpisodeClicked) {
    viewModel.appSettingsUseCase.updateAppSettings(SettingsUpdater(update, 4))
}

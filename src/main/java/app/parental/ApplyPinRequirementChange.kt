/*
 * Persists the event's value as hasPin through SettingsUpdater index 2.
 */
package app.parental

private suspend fun ApplyPinRequirementChange(viewModel: ParentalViewModel, update: EpisodeClicked) {
    viewModel.appSettingsUseCase.updateAppSettings(SettingsUpdater(update, 2))
}

/*
 * Persists the event's value as kidsMode, also forcing hideAdult on when true.
 */
package app.parental

private suspend fun ApplyHideAdultChange(viewModel: ParentalViewModel, update: EpisodeClicked) {
    viewModel.appSettingsUseCase.updateAppSettings(SettingsUpdater(update, 3))
}

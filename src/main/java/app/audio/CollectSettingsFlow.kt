package app.audio

import app.observer.ObserverCollector

import app.catalog.ToggleWatchlistUseCase

import kotlinx.coroutines.CoroutineScope

import app.search.SettingsRepositoryHolder

// Forwards every emission of the stored audio settings to the view model.
internal fun collectSettingsFlow(
    useCase: ToggleWatchlistUseCase,
    viewModel: AudioViewModel,
): suspend CoroutineScope.() -> Unit = {
    (useCase.repository as SettingsRepositoryHolder).audioSettings.collect(ObserverCollector(1, viewModel))
}

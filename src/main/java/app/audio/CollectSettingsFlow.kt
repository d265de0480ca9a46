package app.audio

import app.observer.ObserverCollector

import kotlinx.coroutines.CoroutineScope

import app.search.SettingsRepositoryHolder

// Forwards every emission of the stored audio settings to the view model.
internal fun collectSettingsFlow(
    useCase: SettingsRepositoryHolder,
    viewModel: AudioViewModel,
): suspend CoroutineScope.() -> Unit = {
    useCase.repository.audio.collect(ObserverCollector(1, viewModel))
}

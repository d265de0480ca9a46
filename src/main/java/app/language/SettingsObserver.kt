package app.language

import app.observer.SettingsCollector
import app.usecase.ObserveSettingsUseCase

/**
 * Forwards every settings emission to the view model until the collecting coroutine is cancelled.
 */
private class SettingsObserver(
    private val repository: ObserveSettingsUseCase,
    private val viewModel: LanguageSettingsViewModel
) {
    suspend fun observe() {
        // Suspends for as long as the settings flow keeps emitting.
        repository.settingsRepository.observedSettings.collect(SettingsCollector(3, viewModel))
    }
}

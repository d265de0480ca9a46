/*
 * Holds the audio settings screen state in one MutableStateFlow. Two coroutines start at creation:
 * one collects the stored settings and one loads the languages. Each user action runs in its own
 * coroutine and writes through updateAudio with a SettingsUpdater numbered by action.
 */
package app.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.SuccessResult
import app.catalog.GetLanguagesUseCase
import app.search.SettingsRepositoryHolder
import app.search.UpdateAudioSettingsUseCase
import com.fentenex.cinema.domain.model.AudioSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the audio settings screen state. Stored settings reach the state only through the
 * settings flow; actions write through updateAudio and come back that way.
 */
class AudioViewModel(
    observeAudio: SettingsRepositoryHolder,
    getLanguages: GetLanguagesUseCase,
    private val updateAudio: UpdateAudioSettingsUseCase,
) : ViewModel() {
    /**
     * Starts with default AudioSettings and an empty list until the init coroutines fill it.
     */
    val uiState = MutableStateFlow(AudioSettingsUiState(AudioSettings(), emptyList(), false))

    init {
        viewModelScope.launch(block = collectSettingsFlow(observeAudio, this))
        viewModelScope.launch(block = loadLanguagesSuspend(this, getLanguages))
    }

    fun onAction(action: SettingsAction) {
        viewModelScope.launch {
            when (action) {
                is ShowLanguageSheet -> uiState.update { it.copy(showLanguageSheet = action.show) }
                is SetLanguage -> {
                    // The sheet closes only after the write returns, so it stays open while the
                    // update runs.
                    updateAudio.update(SettingsUpdater(action, 0))
                    uiState.update { it.copy(showLanguageSheet = false) }
                }
                is SetPreferOriginal -> updateAudio.update(SettingsUpdater(action, 1))
                is SetChannels -> updateAudio.update(SettingsUpdater(action, 2))
                is SetVolumeBoost -> updateAudio.update(SettingsUpdater(action, 3))
                is SetNormalize -> updateAudio.update(SettingsUpdater(action, 4))
                is SetSkipSilence -> updateAudio.update(SettingsUpdater(action, 5))
                is SetPauseOnInterruption -> updateAudio.update(SettingsUpdater(action, 6))
            }
        }
    }
}

/** The names the settings screen's lambdas use for the same view model. */
typealias AudioSettingsViewModel = AudioViewModel
/**
 * The aliases add no new type; both names mean AudioViewModel.
 */
typealias AudioSettingsController = AudioViewModel

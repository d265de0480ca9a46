/*
 * Keeps the state for the playback settings screen. It mirrors the repository's settings stream
 * into a StateFlow and turns each settings intent into a one-field copy passed to the update use
 * case. The speed sheet flag lives only in this state and is never written to the repository.
 * Settings in the state change only through the collector started in init, never directly from
 * handleIntent.
 */
package app.playback.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.RatingHolder
import app.search.UpdatePlaybackSettingsUseCase
import com.fentenex.cinema.domain.model.PlaybackSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerViewModel(
    observePlayback: RatingHolder,
    private val updatePlayback: UpdatePlaybackSettingsUseCase,
) : ViewModel() {
    /**
     * Starts with default PlaybackSettings and the sheet closed until the repository emits.
     */
    private val _state = MutableStateFlow(PlaybackSettingsUiState(PlaybackSettings(), false))
    val state: StateFlow<PlaybackSettingsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Copying keeps showSpeedSheet, so a new settings emission never opens or closes the
            // sheet; collection lasts as long as viewModelScope.
            observePlayback.repository.playback.collect { settings ->
                _state.update { it.copy(settings = settings) }
            }
        }
    }

    fun handleIntent(intent: SettingsAction) {
        // Each intent runs in its own coroutine, so handleIntent returns before the update is
        // applied.
        viewModelScope.launch {
            when (intent) {
                is SetAutoplayNext -> updatePlayback.update { it.copy(autoplayNextEpisode = intent.enabled) }
                is SetAutoplayTrailers -> updatePlayback.update { it.copy(autoplayTrailers = intent.enabled) }
                is SetResume -> updatePlayback.update { it.copy(resumePlayback = intent.enabled) }
                is SetDefaultSpeed -> {
                    updatePlayback.update { it.copy(defaultSpeed = intent.speed) }
                    // Runs only after the update call returns; if update throws, this line is
                    // skipped and the sheet stays open.
                    _state.update { it.copy(showSpeedSheet = false) }
                }

                is SetSeekIncrement -> updatePlayback.update { it.copy(seekIncrementSeconds = intent.seconds) }
                is SetGestures -> updatePlayback.update { it.copy(gesturesEnabled = intent.enabled) }
                is SetPip -> updatePlayback.update { it.copy(pipEnabled = intent.enabled) }
                is SetForceLandscape -> updatePlayback.update { it.copy(forceLandscape = intent.enabled) }
                is SetBackgroundAudio -> updatePlayback.update { it.copy(backgroundAudio = intent.enabled) }
                is SetSkipIntro -> updatePlayback.update { it.copy(skipIntroPrompts = intent.enabled) }
                is SetCountdown -> updatePlayback.update { it.copy(nextEpisodeCountdownSeconds = intent.seconds) }
                is SetHardwareDecoding -> updatePlayback.update { it.copy(hardwareDecoding = intent.enabled) }
                is SetTunneling -> updatePlayback.update { it.copy(tunneling = intent.enabled) }
                is ShowSpeedSheet -> _state.update { it.copy(showSpeedSheet = intent.show) }
            }
        }
    }
}

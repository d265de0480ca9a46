package app.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.fentenex.cinema.data.update.UpdateCoordinator
import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.data.update.UpdateTrigger
import com.fentenex.cinema.domain.model.ParentalSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Performs the reset of all settings (name and avatar are kept). */
data object ResetSettingsRequest : SettingsAction

/** Asks the update coordinator for a manual check. */
data object CheckForUpdatesRequest : SettingsAction

/** The Settings hub: the parental settings (row status), the update state and the reset dialog. */
data class SettingsUiState(
    val parental: ParentalSettings = ParentalSettings(),
    val updateState: UpdateState? = null,
    val showResetDialog: Boolean = false,
)

class SettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val updates: UpdateCoordinator,
) : ViewModel() {
    private val _state = MutableStateFlow(SettingsUiState())
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            settingsRepository.parental.collect { value -> _state.update { it.copy(parental = value) } }
        }
        viewModelScope.launch { updates.state.collect { value -> _state.update { it.copy(updateState = value) } } }
    }

    fun handleAction(action: SettingsAction) {
        when (action) {
            is ShowResetDialogAction -> _state.update { it.copy(showResetDialog = action.show) }
            ResetSettingsRequest -> viewModelScope.launch {
                settingsRepository.resetProfile()
                _state.update { it.copy(showResetDialog = false) }
            }
            CheckForUpdatesRequest -> updates.check(UpdateTrigger.MANUAL)
        }
    }
}

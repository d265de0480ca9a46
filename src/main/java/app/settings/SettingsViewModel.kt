package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.cinema.domain.model.NetworkSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import netcheck.ConnectionType
import netcheck.NetworkMonitor
import netcheck.NetworkState
import netcheck.ServiceEndpoints
import app.search.DownloadRepositoryHolder
import app.search.LibraryHolder
import usecase.ObserveNetworkSettingsUseCase
import app.search.UpdatePlaybackSettingsUseCase

/**
 * Holds the settings screen state as a single StateFlow and merges several independent sources
 * into it; each source writes only its own fields through update, so the sources never overwrite
 * one another.
 */
class SettingsViewModel(
    observeNetwork: ObserveNetworkSettingsUseCase,
    private val networkMonitor: NetworkMonitor,
    private val endpoints: ServiceEndpoints,
    private val updateNetwork: UpdatePlaybackSettingsUseCase,
    private val getCacheSize: LibraryHolder,
    private val clearCache: DownloadRepositoryHolder
) : ViewModel() {
    /**
     * The initial state is shown until each collector emits: zero cache size, no connection, an
     * empty language code, every flag false, no error and an empty list.
     */
    private val _settingsState = MutableStateFlow(
        ResetSettingsRequest(
            NetworkSettings(),
            NetworkState(false, ConnectionType.NONE, false, false),
            0L,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            null,
            emptyList()
        )
    )
    val settingsFlow: StateFlow<ResetSettingsRequest> = _settingsState.asStateFlow()

    /**
     * Each source runs in its own coroutine, because collect suspends until its flow completes;
     * collecting them one after another in a single launch would starve every source after the
     * first.
     */
    init {
        viewModelScope.launch { observeNetworkSettings(observeNetwork) }
        viewModelScope.launch { collectNetworkState() }
        viewModelScope.launch { collectSettings() }
        viewModelScope.launch { collectCacheSize() }
    }

    /**
     * Every action runs in its own coroutine on viewModelScope, so two quick dispatches may finish
     * in either order.
     */
    fun dispatch(action: SettingsAction) {
        viewModelScope.launch { handleAction(action) }
    }

    private suspend fun observeNetworkSettings(observeNetwork: ObserveNetworkSettingsUseCase) {
        observeNetwork().collect { settings ->
            _settingsState.update { state ->
                state.copy(network = settings)
            }
        }
    }

    private suspend fun collectNetworkState() {
        networkMonitor.observe().collect { networkState ->
            _settingsState.update { it.copy(networkStatus = networkState) }
        }
    }

    /**
     * Copies the fields one by one, so any field of the emitted settings that is not listed here
     * never reaches the screen state.
     */
    private suspend fun collectSettings() {
        endpoints.observe().collect { settings ->
            _settingsState.update { state ->
                state.copy(
                    searchHistoryEnabled = settings.searchHistoryEnabled,
                    selectedTheme = settings.selectedTheme,
                    highContrastEnabled = settings.highContrastEnabled,
                    reduceMotion = settings.reduceMotion,
                    languageCode = settings.languageCode,
                    isMuted = settings.isMuted,
                    notificationsEnabled = settings.notificationsEnabled,
                    vpnDetected = settings.vpnDetected,
                    error = settings.error
                )
            }
        }
    }

    private suspend fun collectCacheSize() {
        getCacheSize()
    }

    /**
     * The state flow is handed to the use case, which reads and writes the screen state directly.
     */
    private suspend fun handleAction(action: SettingsAction) {
        updateNetwork(_settingsState, action)
    }
}

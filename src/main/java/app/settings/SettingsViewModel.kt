/*
 * Keeps the settings screen's whole UI state in one MutableStateFlow, exposed read-only as
 * settingsFlow. On creation it launches four long-running collectors in viewModelScope: two copy
 * the use case's network settings and the monitor's status into the state, and two hand the view
 * model itself to observer functions that write through settingsState. Each dispatched action
 * starts its own coroutine, so actions may overlap and finish out of order. Every coroutine ends
 * when the view model is cleared.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.cinema.domain.model.NetworkSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import netcheck.LockAttempt as ConnectionType
import netcheck.NetworkMonitor
import netcheck.LockStatusEvent as NetworkState
import netcheck.DnsEndpoints as ServiceEndpoints
import app.search.LibraryHolder as DownloadRepositoryHolder
import app.search.LibraryHolder
import usecase.ObserveNetworkSettingsUseCase
import app.search.UpdatePlaybackSettingsUseCase
import app.settings.NetworkSettingsUiState
class SettingsViewModel(
    observeNetwork: ObserveNetworkSettingsUseCase,
    internal val networkMonitor: NetworkMonitor,
    internal val endpoints: ServiceEndpoints,
    internal val updateNetwork: UpdatePlaybackSettingsUseCase,
    internal val getCacheSize: LibraryHolder,
    internal val clearCache: DownloadRepositoryHolder
) : ViewModel() {
    /**
     * Before any collector emits, the state holds default settings, a NONE connection status, a
     * zero size, an empty string and an empty list.
     */
    private val _settingsState = MutableStateFlow(
        NetworkSettingsUiState(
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
    val settingsFlow: StateFlow<NetworkSettingsUiState> = _settingsState.asStateFlow()

    /** The state the event handler and the observers write. */
    internal val settingsState get() = _settingsState

    /**
     * Each collector runs in its own coroutine, because a collect on a stream that never completes
     * would block any collector after it.
     */
    init {
        viewModelScope.launch { observeNetworkSettings(observeNetwork) }
        viewModelScope.launch { collectNetworkState() }
        viewModelScope.launch { collectSettings() }
        viewModelScope.launch { collectCacheSize() }
    }

    fun dispatch(action: SettingsAction) {
        viewModelScope.launch { handleAction(action) }
    }

    private suspend fun observeNetworkSettings(observeNetwork: ObserveNetworkSettingsUseCase) {
        // update replaces only the settings field, so values written at the same moment by the
        // other collectors are kept.
        observeNetwork().collect { settings ->
            _settingsState.update { state ->
                state.copy(settings = settings)
            }
        }
    }

    private suspend fun collectNetworkState() {
        // Each connectivity change from the monitor overwrites status and leaves the rest of the
        // state untouched.
        networkMonitor.state.collect { networkState ->
            _settingsState.update { it.copy(status = networkState) }
        }
    }

    /**
     * Mirrors the server base URL in effect, and whether it is a custom one, into the state.
     */
    private suspend fun collectSettings() {
        serverUrlObserver(this)
    }

    private suspend fun collectCacheSize() {
        cacheSizeObserver(this)
    }

    private suspend fun handleAction(action: SettingsAction) {
        settingsEventHandler(action, this)
    }
}

/*
 * Feeds the offline downloads screen from three flows started in init: completed downloads,
 * storage stats and network state, each handled by extension functions that update mutableUiState.
 * Connectivity recovery, whether automatic or manual, is sent as a one-shot effect through a
 * buffered channel exposed as actionEffects.
 */
package offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.CompletedDownloadsQuery
import app.usecase.ObserveStorageStatsUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import netcheck.NetworkMonitor
import java.io.File

/** ViewModel de la pantalla de descargas offline. */
internal class OfflineViewModel(
  observeCompletedDownloads: CompletedDownloadsQuery,
  observeStorageInfo: ObserveStorageStatsUseCase,
  internal val networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Starts with isLoading true and isOnline false, so the first online network state counts as a
     * recovery.
     */
    internal val mutableUiState =
      MutableStateFlow(OfflineUiState(emptyList(), false, false, 0L, true))

    val uiState: StateFlow<OfflineUiState> = mutableUiState.asStateFlow()

    /**
     * Buffered, so send only suspends once the buffer is full; receiveAsFlow hands each effect to
     * a single collector.
     */
    internal val events = Channel<OfflineEffect>(Channel.BUFFERED)

    val actionEffects: Flow<OfflineEffect> = events.receiveAsFlow()

    init {
        viewModelScope.launch { observeCompletedDownloads.observeCompletedDownloads().collect { value ->
            // Only downloads whose file is still on disk.
            // This checks the disk for every item on every emission. An item with a null
            // filePath is dropped.
            collectCompletedDownloads(value.map { it.toDownloadItem() }.filter { item ->
                item.filePath?.let { path -> File(path).exists() } == true
            })
        } }
        viewModelScope.launch { observeStorageInfo().collect { collectStorageInfo(it) } }
        // State changes are handled one at a time, because collect waits through the 600 ms delay
        // and the probe before taking the next state.
        viewModelScope.launch { networkMonitor.state.collect { checkConnectivity(it) } }
    }

    /** Revalida manualmente la conectividad. */
    fun runConnectivityCheck() {
        // isChecking stays true across the probe and the 500 ms delay, and an online result also
        // emits ConnectivityRestored.
        viewModelScope.launch {
            mutableUiState.update { it.copy(isChecking = true) }
            val isOnline = networkMonitor.probe()
            delay(500)
            mutableUiState.update { it.copy(isOnline = isOnline, isChecking = false) }
            if (isOnline) events.send(OfflineEffect.ConnectivityRestored)
        }
    }
}

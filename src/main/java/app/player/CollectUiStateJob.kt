package app.player

import kotlinx.coroutines.flow.update

// Mirrors the network monitor's online state into the UI state; never completes.
internal suspend fun PlayerViewModel.collectUiState() {
    // isOffline is the inverse of online and updates each time the monitor emits.
    networkMonitor.reachable.collect { online ->
        _uiState.update { it.copy(isOffline = !online) }
    }
}

package app.player

import kotlinx.coroutines.flow.update

// Keeps the subtitle style in step with the saved subtitle settings.
private suspend fun PlayerViewModel.observeState() {
    // Never completes on its own; runs until the collecting coroutine is cancelled.
    observeSubtitleSettings().collect { subtitle ->
        _uiState.update { it.copy(subtitleStyle = subtitle) }
    }
}

package app.moviedetail

import app.catalog.DataStoreHolder

/** Mirrors the settings flow into the state. */
private suspend fun MovieDetailViewModel.observeSettings() {
    (observePlaybackUseCase.repository as DataStoreHolder).settings.collect {
        // Only autoplayTrailers is copied; other settings in the flow are ignored here.
        _state.value = _state.value.copy(autoplayTrailers = it.autoplayTrailers)
    }
}

/*
 * Marks state offline for any network state other than Connected.
 */
package app.moviedetail

private suspend fun MovieDetailViewModel.observeNetwork() {
    networkMonitor.state.collect { state -> _state.value = _state.value.copy(isOffline = state != NetworkState.Connected) }
}

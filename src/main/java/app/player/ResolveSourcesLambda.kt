package app.player

import app.data.NoSourceError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Resolve sources from the catalog.
 */
internal suspend fun PlayerViewModel.resolveSources(retries: Int) {
    // Later retries wait longer before resolving again
    delay(SEEK_DELAYS_FAST[(retries - 1).coerceIn(0, 2)])
    // Preserve current source across source refresh
    val previousSource = uiState.value.currentSource
    // The request is read once, before resolution, so later changes to the state do not affect
    // this pass.
    val request = uiState.value.request
    val resolveResult = resolvePlaybackSources(request)
    // Offline source first, then the resolved ones
    val sources = (resolveResult.getOrNull()?.let { playbackSources ->
        val offlineAsStream = playbackSources.offlineSource?.let { listOf(it) } ?: emptyList()
        // The offline source is placed ahead of the resolved ones, so firstOrNull picks it when
        // nothing else matches.
        offlineAsStream + playbackSources.sources
    }).orEmpty()

    // Try to preserve current source, fallback to first available, or keep existing
    val currentSource =
        previousSource?.let { current ->
            sources.find { it.id == current.id }
        }
            ?: sources.firstOrNull()
            ?: previousSource

    // Null only when no sources resolved and none was selected before; the error is reported and
    // nothing is prepared.
    if (currentSource == null) {
        reportError(NoSourceError, "resolve", null)
        return
    }

    // An empty or failed result leaves the stored list as it was rather than clearing it.
    if (sources.isNotEmpty()) {
        _uiState.update { it.copy(sources = sources) }
    }
    prepareSource(currentSource)
}

package com.fentenex.cinema.domain.model

/**
 * All resolved stream sources for one playback request.
 */
data class PlaybackSources(
    val request: PlaybackRequest,
    val sources: List<StreamSource>,
    val offlineSource: StreamSource?,
    val providers: List<StreamProvider> = emptyList(),
) {
    // The offline copy wins over any online source.
    val preferred: StreamSource get() = offlineSource ?: sources.first()
}

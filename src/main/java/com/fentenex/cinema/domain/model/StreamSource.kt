package com.fentenex.cinema.domain.model

/**
 * A single playable source for a title.
 */
data class StreamSource(
    val id: String,
    val label: String,
    val url: String,
    val kind: StreamSourceKind,
    val quality: String,
    val headers: Map<String, String> = emptyMap(),
    val isOffline: Boolean = false,
    val details: String = "",
    val container: String = "",
    val subtitles: List<SubtitleTrack> = emptyList(),
    val providerIndex: Int = -1,
    /** Id of the rendition this source stands for, or null when none is pinned. */
    val renditionId: String? = null,
    /** Audio language of the source as the backend names it, "" when unknown. */
    val language: String = "",
    /** Stream format, "hls" or "dash". */
    val format: String = "",
) {
    /** True when no rendition is pinned and a provider index is set. */
    val isAutomatic: Boolean get() = renditionId == null && providerIndex >= 0
}

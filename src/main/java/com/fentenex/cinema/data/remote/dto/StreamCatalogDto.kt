package com.fentenex.cinema.data.remote.dto

/** The stream part of a backend answer; a missing kind means hls. */
data class StreamCatalogDto(
    val playable: String? = null,
    val kind: String? = null,
    val quality: String? = null,
    val subtitles: List<SubtitleDto>? = null,
    val sources: List<StreamProviderDto>? = null,
    val qualities: List<StreamQualityDto>? = null,
)

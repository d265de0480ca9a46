package com.fentenex.cinema.data.remote.dto

/** One stream source of the backend; ok=false marks a source that failed its check. */
data class StreamProviderDto(
    val id: String? = null,
    val name: String? = null,
    val language: String? = null,
    val kind: String? = null,
    val url: String? = null,
    val ok: Boolean? = null,
    val qualities: List<StreamQualityDto>? = null,
)

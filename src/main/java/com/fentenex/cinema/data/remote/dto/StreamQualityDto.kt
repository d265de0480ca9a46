package com.fentenex.cinema.data.remote.dto

/** One quality of a stream. */
data class StreamQualityDto(
    val id: String? = null,
    val label: String? = null,
    val resolution: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val bandwidth: Long? = null,
    val badge: String? = null,
    val url: String? = null,
    val isDefault: Boolean? = null,
)

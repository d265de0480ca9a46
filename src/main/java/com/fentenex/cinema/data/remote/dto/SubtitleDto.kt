package com.fentenex.cinema.data.remote.dto

/** A subtitle track offered with a stream. */
data class SubtitleDto(
    val url: String? = null,
    val label: String? = null,
)

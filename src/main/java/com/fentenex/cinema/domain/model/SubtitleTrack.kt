/*
 * Pairs a subtitle track's label with its URL, as listed in StreamSource.subtitles.
 */
package com.fentenex.cinema.domain.model

data class SubtitleTrack(
    val label: String,
    val url: String,
)

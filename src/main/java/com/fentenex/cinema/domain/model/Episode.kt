package com.fentenex.cinema.domain.model

import java.time.LocalDate

/**
 * One episode of a TV season.
 */
data class Episode(
    val id: Int,
    val showId: Int,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val name: String,
    val overview: String,
    val stillPath: String?,
    val airDate: String?,
    val runtime: Int?,
    val voteAverage: Double,
    val voteCount: Int,
    val productionCode: String = "",
    val episodeType: String = "",
    val guestStars: List<CastMember> = emptyList(),
    val crew: List<CrewMember> = emptyList(),
) {
    /** True once the air date (yyyy-MM-dd) is today or earlier; an unknown or unreadable date has not aired. */
    val hasAired: Boolean
        get() = airDate?.let { date ->
            runCatching { !LocalDate.parse(date).isAfter(LocalDate.now()) }.getOrDefault(false)
        } ?: false
}

/*
 * Immutable season record; the poster path and air date may be null.
 */
package com.fentenex.cinema.domain.model

data class SeasonSummary(
    val id: Int,
    val seasonNumber: Int,
    val name: String,
    val overview: String,
    val posterPath: String?,
    val airDate: String?,
    val episodeCount: Int,
    val voteAverage: Double
)

package com.fentenex.cinema.domain.model

/**
 * The short form of an episode, as listed under a show.
 */
data class EpisodeSummary(
    val id: Int,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val name: String,
    val overview: String,
    val stillPath: String?,
    val airDate: String?,
    val runtime: Int?,
    val voteAverage: Double,
    val voteCount: Int,
)

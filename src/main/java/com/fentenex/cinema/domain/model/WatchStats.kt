package com.fentenex.cinema.domain.model

/**
 * Holds aggregate viewing counts, with total watch time given in fractional hours.
 */
data class WatchStats(
    val totalWatched: Int,
    val totalHours: Double,     // total watch time in hours
    val moviesWatched: Int,
    val episodesWatched: Int
)

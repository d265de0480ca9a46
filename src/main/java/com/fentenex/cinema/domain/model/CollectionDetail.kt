/*
 * Holds a collection and its parts, and derives a vote average, the parts in release order and a
 * year span from that list.
 */
package com.fentenex.cinema.domain.model

data class CollectionDetail(
    val id: Int,
    val name: String,
    val overview: String,
    val posterPath: String?,
    val backdropPath: String?,
    val parts: List<Media>
) {
    fun getAverageRating(): Double {
        // Parts with no votes are left out, so they do not affect the average.
        val ratedParts = parts.filter { it.voteCount > 0 }
        // An empty list averages to NaN, which is reported as 0.0
        return ratedParts.map { it.voteAverage }.average().takeIf { !it.isNaN() } ?: 0.0
    }

    fun getSortedParts(): List<Media> {
        // Parts with no release date get "9999", which sorts after any date string starting with a
        // year, so undated parts come last.
        return parts.sortedBy { it.releaseDate ?: "9999" }
    }

    fun getYearRange(): String {
        // Blank years are dropped and the rest are sorted as strings, so ["2001", "1999"] gives
        // "1999 - 2001" and ["2001", "2001"] gives "2001".
        val years = parts.mapNotNull { it.year?.takeIf { y -> y.isNotBlank() } }.sorted()
        return if (years.isEmpty()) ""
        else if (years.size == 1 || years.first() == years.last()) years.first()
        else "${years.first()} - ${years.last()}"
    }
}

/*
 * Holds a saved watchlist entry and turns it into a Media value, filling the fields the entry does
 * not store with fixed values.
 */
package com.fentenex.cinema.domain.model

// Watchlist domain model
data class WatchlistItem(
    val id: Int,
    val mediaType: MediaType,
    val title: String,
    val posterPath: String?,
    val backdropPath: String?,
    val overview: String,
    val releaseDate: String?,
    val voteAverage: Double,
    val genreIds: List<Int>,
    val addedAt: Long
) {
    /**
     * originalTitle copies title, and voteCount becomes 1 only when voteAverage is above 0, so 7.5
     * gives 1 and 0.0 gives 0.
     */
    fun toMedia() = Media(
        id = id,
        mediaType = mediaType,
        title = title,
        originalTitle = title,
        overview = overview,
        posterPath = posterPath,
        backdropPath = backdropPath,
        releaseDate = releaseDate,
        voteAverage = voteAverage,
        voteCount = if (voteAverage > 0) 1 else 0,
        popularity = 0.0,
        genreIds = genreIds,
        originalLanguage = "",
        adult = false
    )
}

/*
 * Plain record of one watchlist item: display fields, vote average, genre ids as integers and the
 * addedAt timestamp.
 */
package app.download.entity

import com.fentenex.cinema.domain.model.MediaType

data class WatchlistEntity(
    val mediaId: Int,
    val mediaType: MediaType,
    val title: String,
    val posterPath: String?,
    val backdropPath: String?,
    val overview: String,
    val releaseDate: String?,
    val voteAverage: Double,
    val genreIds: List<Int>,
    val addedAt: Long,
)

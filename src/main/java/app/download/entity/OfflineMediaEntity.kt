/*
 * Plain record of one media item's descriptive fields plus a savedAt timestamp. Image paths,
 * release date, runtime and imdb id may be null.
 */
package app.download.entity

import com.fentenex.cinema.domain.model.MediaType

data class OfflineMediaEntity(
    val mediaId: Int,
    val mediaType: MediaType,
    val title: String,
    val overview: String,
    val posterPath: String?,
    val backdropPath: String?,
    val releaseDate: String?,
    val runtime: Int?,
    val voteAverage: Double,
    // Genres are not stored offline; always empty
    val genres: List<String> = emptyList(),
    val imdbId: String?,
    val savedAt: Long,
)

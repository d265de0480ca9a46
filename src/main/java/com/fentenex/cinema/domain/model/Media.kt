package com.fentenex.cinema.domain.model

/**
 * A movie or TV series.
 */
data class Media(
    val id: Int,
    val mediaType: MediaType,
    val title: String,
    val originalTitle: String,
    val overview: String,
    val posterPath: String?,
    val backdropPath: String?,
    val releaseDate: String?,
    val voteAverage: Double,
    val voteCount: Int,
    val popularity: Double,
    val genreIds: List<Int>,
    val originalLanguage: String,
    val adult: Boolean,
) {
    /** True if this title has a positive average and at least one vote. */
    val hasRating: Boolean get() = voteCount > 0 && voteAverage > 0.0

    /** First four characters of the release date, or empty if there is none. */
    val year: String get() = releaseDate?.take(4) ?: ""

    /**
     * Both are false for PERSON results, so a search hit can be neither movie nor TV.
     */
    val isMovie: Boolean get() = mediaType == MediaType.MOVIE
    /**
     * Derived only from mediaType; for example, a TV entry gives isTv true and isMovie false.
     */
    val isTv: Boolean get() = mediaType == MediaType.TV
}

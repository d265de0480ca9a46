/*
 * Holds the full detail record for one movie and derives display values from it. The computed
 * properties re-run their filters over crew, logos and the release date on every access instead of
 * caching results. toMedia narrows the record to the shorter Media summary and tags it as a movie.
 */
package com.fentenex.cinema.domain.model

data class MovieDetail(
    val id: Int,
    val title: String,
    val originalTitle: String,
    val tagline: String,
    val overview: String,
    val posterPath: String?,
    val backdropPath: String?,
    val releaseDate: String?,
    val runtime: Int?,
    val voteAverage: Double,
    val voteCount: Int,
    val popularity: Double,
    val genres: List<Genre>,
    val status: String,
    val budget: Long,
    val revenue: Long,
    val originalLanguage: String,
    val spokenLanguages: List<SpokenLanguage>,
    val productionCompanies: List<ProductionCompany>,
    val productionCountries: List<String>,
    val homepage: String?,
    val imdbId: String?,
    val adult: Boolean,
    val certification: String?,
    val collection: CollectionSummary?,
    val cast: List<CastMember>,
    val crew: List<CrewMember>,
    val videos: List<Video>,
    val similar: List<Media>,
    val recommendations: List<Media>,
    val backdrops: List<ImageAsset>,
    val posters: List<ImageAsset>,
    val logos: List<ImageAsset>,
    val keywords: List<Keyword>
) {
    // Prefers an official YouTube trailer, then any YouTube trailer, then a teaser, then any YouTube video.
    val trailer: Video?
        get() = videos.firstOrNull { it.isYoutube && it.type.equals("Trailer", ignoreCase = true) && it.official }
            ?: videos.firstOrNull { it.isYoutube && it.type.equals("Trailer", ignoreCase = true) }
            ?: videos.firstOrNull { it.isYoutube && it.type.equals("Teaser", ignoreCase = true) }
            ?: videos.firstOrNull { it.isYoutube }

    /**
     * Matches job case-insensitively, and unlike writers and producers it keeps duplicate entries
     * for the same person id.
     */
    val directors: List<CrewMember> get() = crew.filter { it.job.equals("Director", ignoreCase = true) }
    /**
     * Writers are picked by department rather than job, so a person credited for both screenplay
     * and story appears once after distinctBy on id.
     */
    val writers: List<CrewMember> get() = crew.filter { it.department.equals("Writing", true) }.distinctBy { it.id }
    val producers: List<CrewMember> get() = crew.filter { it.job.equals("Producer", ignoreCase = true) }.distinctBy { it.id }
    /**
     * Falls back to the first logo of any language when none is tagged "en", and is null only when
     * logos is empty.
     */
    val logo: ImageAsset? get() = logos.firstOrNull { it.language == "en" } ?: logos.firstOrNull()
    /**
     * Keeps the first four characters, so "1999-03-31" gives "1999". A null releaseDate yields an
     * empty string.
     */
    val year: String get() = releaseDate?.take(4).orEmpty()

    /**
     * Genres collapse to their ids. Cast, crew, images, videos and other detail-only fields are
     * dropped.
     */
    fun toMedia(): Media = Media(
        id = id,
        mediaType = MediaType.MOVIE,
        title = title,
        originalTitle = originalTitle,
        overview = overview,
        posterPath = posterPath,
        backdropPath = backdropPath,
        releaseDate = releaseDate,
        voteAverage = voteAverage,
        voteCount = voteCount,
        popularity = popularity,
        genreIds = genres.map { it.id },
        originalLanguage = originalLanguage,
        adult = adult
    )
}

/*
 * Holds the full detail of a TV series and derives display values from it: year strings from the
 * air dates, a preferred trailer and logo, seasons split into regular and specials, and a
 * conversion to the shared Media type. Derived properties are getters, so they are recomputed from
 * the stored fields on each access.
 */
package com.fentenex.cinema.domain.model

data class TvDetail(
    val id: Int,
    val name: String,
    val originalName: String,
    val tagline: String,
    val overview: String,
    val posterPath: String?,
    val backdropPath: String?,
    val firstAirDate: String?,
    val lastAirDate: String?,
    val episodeRunTime: List<Int>,
    val voteAverage: Double,
    val voteCount: Int,
    val popularity: Double,
    val genres: List<Genre>,
    val status: String,
    val type: String,
    val inProduction: Boolean,
    val numberOfSeasons: Int,
    val numberOfEpisodes: Int,
    val originalLanguage: String,
    val spokenLanguages: List<SpokenLanguage>,
    val networks: List<Network>,
    val productionCompanies: List<ProductionCompany>,
    val originCountry: List<String>,
    val createdBy: List<Creator>,
    val homepage: String?,
    val imdbId: String?,
    val adult: Boolean,
    val contentRating: String?,
    val seasons: List<SeasonSummary>,
    val lastEpisodeToAir: EpisodeSummary?,
    val nextEpisodeToAir: EpisodeSummary?,
    val cast: List<CastMember>,
    val crew: List<CrewMember>,
    val videos: List<Video>,
    val similar: List<Media>,
    val recommendations: List<Media>,
    val backdrops: List<ImageAsset>,
    val posters: List<ImageAsset>,
    val logos: List<ImageAsset>,
    val keywords: List<Keyword>,
) {
    /**
     * take(4) keeps the leading four characters, so "2011-04-17" gives "2011"; a null date gives
     * an empty string.
     */
    val year: String get() = firstAirDate?.take(4).orEmpty()
    /**
     * Stays blank while inProduction is true, so a running show shows no end year.
     */
    val endYear: String get() = if (inProduction) "" else lastAirDate?.take(4).orEmpty()
    val yearRange: String
        get() = when {
            // With year "2011", an endYear of "2019" gives "2011 - 2019", a one-year run gives
            // "2011", and a blank endYear gives the start year alone.
            endYear.isBlank() -> year
            endYear == year -> year
            else -> "$year - $endYear"
        }
    /**
     * Uses only the first listed runtime; an empty list gives null.
     */
    val averageRuntime: Int? get() = episodeRunTime.firstOrNull()

    // Prefers an official YouTube trailer, then any trailer, then a teaser, then any YouTube video.
    val trailer: Video?
        get() = videos.firstOrNull { it.isYoutube && it.type.equals("Trailer", true) && it.official }
            ?: videos.firstOrNull { it.isYoutube && it.type.equals("Trailer", true) }
            ?: videos.firstOrNull { it.isYoutube && it.type.equals("Teaser", true) }
            ?: videos.firstOrNull { it.isYoutube }
    /**
     * Falls back to the first logo of any language; null when there are no logos.
     */
    val logo: ImageAsset? get() = logos.firstOrNull { it.language == "en" } ?: logos.firstOrNull()
    /**
     * Season number 0 is treated as specials and kept out of this list.
     */
    val regularSeasons: List<SeasonSummary> get() = seasons.filter { it.seasonNumber > 0 }
    val specials: SeasonSummary? get() = seasons.firstOrNull { it.seasonNumber == 0 }
    /**
     * Genres are reduced to their ids and mediaType is fixed to TV.
     */
    fun toMedia(): Media = Media(
        id = id, mediaType = MediaType.TV, title = name, originalTitle = originalName,
        overview = overview, posterPath = posterPath, backdropPath = backdropPath,
        releaseDate = firstAirDate, voteAverage = voteAverage, voteCount = voteCount,
        popularity = popularity, genreIds = genres.map { it.id },
        originalLanguage = originalLanguage, adult = adult,
    )
}

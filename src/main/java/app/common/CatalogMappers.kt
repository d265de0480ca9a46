/*
 * Converts TMDB response DTOs into the app's domain models as extension functions. Missing text
 * falls back to a sibling field or an empty string, blank dates and runtimes of zero or less
 * become null, and absent lists become empty lists. Detail mappers are built from the smaller ones
 * for credits, videos, images and paged lists, so their rules carry over: similar and recommended
 * titles lose entries without artwork exactly as search pages do. A cast entry without a character
 * takes its first role's character, and a missing episode count becomes the sum over its roles.
 */
package app.common

import com.fentenex.cinema.data.remote.dto.CastDto
import com.fentenex.cinema.data.remote.dto.CollectionDetailDto
import com.fentenex.cinema.data.remote.dto.ContentRatingsDto
import com.fentenex.cinema.data.remote.dto.CrewDto
import com.fentenex.cinema.data.remote.dto.EpisodeDto
import com.fentenex.cinema.data.remote.dto.GenreDto
import com.fentenex.cinema.data.remote.dto.ImageDto
import com.fentenex.cinema.data.remote.dto.MovieDetailDto
import com.fentenex.cinema.data.remote.dto.MovieDto
import com.fentenex.cinema.data.remote.dto.MultiSearchItemDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.ProductionCompanyDto
import com.fentenex.cinema.data.remote.dto.SeasonDetailDto
import com.fentenex.cinema.data.remote.dto.SpokenLanguageDto
import com.fentenex.cinema.data.remote.dto.TvDetailDto
import com.fentenex.cinema.data.remote.dto.TvDto
import com.fentenex.cinema.data.remote.dto.VideoDto
import com.fentenex.cinema.domain.model.CastMember
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.CollectionSummary
import com.fentenex.cinema.domain.model.Creator
import com.fentenex.cinema.domain.model.CrewMember
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.EpisodeDetail
import com.fentenex.cinema.domain.model.EpisodeSummary
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.ImageAsset
import com.fentenex.cinema.domain.model.Keyword
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.Network
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.ProductionCompany
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.SpokenLanguage
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.Video

/*
 * The TMDB answer -> domain model mappers. They stand in the first commit inside the grab-bag
 * files MediaSupport.kt (companion), ResultKt.kt and MovieScreens.kt, which also hold copies of
 * library code and do not compile; this is the compiled copy of those mappers, under the names
 * their callers use.
 */

fun CastDto.toCastMember(): CastMember = CastMember(
    id,
    name ?: "",
    character ?: roles?.firstOrNull()?.character ?: "",
    profilePath,
    order,
    knownForDepartment ?: "",
    gender,
    totalEpisodeCount ?: roles?.sumOf { it.episodeCount },
)

/**
 * The job falls back to the first entry of jobs, then to an empty string; name and department
 * become empty when missing.
 */
fun CrewDto.toCrewMember(): CrewMember = CrewMember(
    id,
    name ?: "",
    job ?: jobs?.firstOrNull()?.job ?: "",
    department ?: "",
    profilePath,
    gender,
)

/**
 * A genre without a name keeps its id and gets an empty name.
 */
fun GenreDto.toGenre(): Genre = Genre(id, name ?: "")

/** Images without a file are dropped; the best rated come first. */
fun List<ImageDto>?.toImageAssets(): List<ImageAsset> =
    orEmpty().mapNotNull { dto ->
        val filePath = dto.filePath
        // Entries without a path are skipped. The sort is stable, so equally rated images keep the
        // server's order.
        if (filePath == null) null
        else ImageAsset(filePath, dto.width, dto.height, dto.aspectRatio, dto.language, dto.voteAverage)
    }.sortedByDescending { it.voteAverage }

/** Videos without a key are dropped; official ones first, then larger, then newer. */
fun List<VideoDto>?.toVideos(): List<Video> =
    orEmpty().mapNotNull { dto ->
        val key = dto.key
        // The id falls back to the key, so every video gets an identifier. An official video
        // outranks a larger unofficial one; size breaks ties before publishedAt, which is compared
        // as text.
        if (key == null) null
        else Video(dto.id ?: key, key, dto.name ?: "", dto.site ?: "", dto.type ?: "", dto.official,
            dto.publishedAt, dto.size)
    }.sortedWith(compareByDescending<Video> { it.official }.thenByDescending { it.size }
        .thenByDescending { it.publishedAt ?: "" })

/**
 * Title and original title fall back on each other, so a movie with only an original title shows
 * that as its title; genre ids default to an empty list.
 */
fun MovieDto.toMedia(): Media = Media(
    id,
    MediaType.MOVIE,
    title ?: originalTitle ?: "",
    originalTitle ?: title ?: "",
    overview ?: "",
    posterPath,
    backdropPath,
    releaseDate?.takeUnless { it.isBlank() },
    voteAverage,
    voteCount,
    popularity,
    genreIds ?: emptyList(),
    originalLanguage ?: "",
    adult,
)

/**
 * Follows the same rules as the movie mapper, reading name, originalName and firstAirDate and
 * tagging the result as TV.
 */
fun TvDto.toMedia(): Media = Media(
    id,
    MediaType.TV,
    name ?: originalName ?: "",
    originalName ?: name ?: "",
    overview ?: "",
    posterPath,
    backdropPath,
    firstAirDate?.takeUnless { it.isBlank() },
    voteAverage,
    voteCount,
    popularity,
    genreIds ?: emptyList(),
    originalLanguage ?: "",
    adult,
)

/** Movies and shows only; people and other media types give null. */
fun MultiSearchItemDto.toMedia(): Media? {
    // Only the texts movie and tv map to a type. Anything else returns null before a Media is
    // built, and the paged mapper's mapNotNull then drops it.
    val type = when (mediaType) {
        "movie" -> MediaType.MOVIE
        "tv" -> MediaType.TV
        else -> return null
    }
    // One DTO carries both movie and TV fields, so each value tries the movie field first. A show
    // with a name but no title gets its name as the title, and its firstAirDate fills the date.
    return Media(
        id,
        type,
        title ?: name ?: originalTitle ?: originalName ?: "",
        originalTitle ?: originalName ?: title ?: name ?: "",
        overview ?: "",
        posterPath,
        backdropPath,
        (releaseDate ?: firstAirDate)?.takeUnless { it.isBlank() },
        voteAverage,
        voteCount,
        popularity,
        genreIds ?: emptyList(),
        originalLanguage ?: "",
        adult,
    )
}

/**
 * True when either path has non-blank text, so a title with only a backdrop still counts as having
 * artwork.
 */
private fun Media.hasArtwork() = !posterPath.isNullOrBlank() || !backdropPath.isNullOrBlank()

// Items without any poster or backdrop image are dropped from every page.
fun PagedResponseDto<MultiSearchItemDto>.toPagedSearchResult(): PagedResult<Media> =
    PagedResult(page, results.mapNotNull { it.toMedia() }.filter { it.hasArtwork() }, totalPages, totalResults)

/**
 * Page and totals are copied unfiltered from the response. A page of 20 with 3 items lacking art
 * yields 17 results, while totalResults still counts all 20.
 */
fun PagedResponseDto<MovieDto>.toPagedMovieResult(): PagedResult<Media> =
    PagedResult(page, results.map { it.toMedia() }.filter { it.hasArtwork() }, totalPages, totalResults)

/**
 * Works like the movie page, mapping TV items.
 */
fun PagedResponseDto<TvDto>.toPagedTvResult(): PagedResult<Media> =
    PagedResult(page, results.map { it.toMedia() }.filter { it.hasArtwork() }, totalPages, totalResults)

/**
 * A missing name or origin country becomes an empty string; the logo path stays nullable.
 */
fun ProductionCompanyDto.toProductionCompany(): ProductionCompany =
    ProductionCompany(id, name ?: "", logoPath, originCountry ?: "")

/**
 * The English name falls back to the native name, then to an empty string.
 */
fun SpokenLanguageDto.toSpokenLanguage(): SpokenLanguage =
    SpokenLanguage(iso ?: "", name ?: "", englishName ?: name ?: "")

/**
 * Parts pass through the movie mapper without the artwork filter, so a part that lacks images
 * still appears.
 */
fun CollectionDetailDto.toCollectionDetail(): CollectionDetail = CollectionDetail(
    id,
    name ?: "",
    overview ?: "",
    posterPath,
    backdropPath,
    (parts ?: emptyList()).map { it.toMedia() },
)

/**
 * Certification comes from the requested region and falls back to "US": the first release date
 * with a non-blank certification wins. Keywords come from "keywords", else from "results".
 */
fun MovieDetailDto.toMovieDetail(region: String): MovieDetail {
    // Without release date results, the certification stays null.
    val countries = releaseDates?.results
    val certification = if (countries != null) {
        // Example: region DE with only GB and US entries uses the US list. With neither DE nor US
        // the result is null, unlike the TV rule, which falls back to the first country listed.
        val country = countries.firstOrNull { it.iso == region }
            ?: countries.firstOrNull { it.iso == "US" }
        // Within the chosen country, the first entry with a non-blank certification wins, so a
        // blank first entry followed by PG-13 gives PG-13.
        country?.releaseDates?.firstOrNull { !it.certification.isNullOrBlank() }?.certification
    } else {
        null
    }
    // Built only when the movie belongs to a collection; a missing collection name becomes empty.
    val collection = belongsToCollection?.let {
        CollectionSummary(it.id, it.name ?: "", it.posterPath, it.backdropPath)
    }
    // A non-null keywords list wins even when it is empty, and results is read only when keywords
    // is null; the TV mapper checks these two in the opposite order.
    val keywordList = keywords?.keywords ?: keywords?.results ?: emptyList()
    // A runtime of zero or less becomes null, and imdbId falls back to the external ids. Cast is
    // sorted by billing order while crew keeps the response order. Similar and recommendations
    // reuse the paged movie mapper, so titles without artwork are dropped there too.
    return MovieDetail(
        id,
        title ?: originalTitle ?: "",
        originalTitle ?: title ?: "",
        tagline ?: "",
        overview ?: "",
        posterPath,
        backdropPath,
        releaseDate?.takeIf { it.isNotBlank() },
        runtime?.takeIf { it > 0 },
        voteAverage,
        voteCount,
        popularity,
        (genres ?: emptyList()).map { it.toGenre() },
        status ?: "",
        budget,
        revenue,
        originalLanguage ?: "",
        (spokenLanguages ?: emptyList()).map { it.toSpokenLanguage() },
        (productionCompanies ?: emptyList()).map { it.toProductionCompany() },
        (productionCountries ?: emptyList()).mapNotNull { it.name },
        homepage?.takeIf { it.isNotBlank() },
        imdbId ?: externalIds?.imdbId,
        adult,
        certification,
        collection,
        (credits?.cast ?: emptyList()).map { it.toCastMember() }.sortedWith(compareBy { it.order }),
        (credits?.crew ?: emptyList()).map { it.toCrewMember() },
        videos?.results.toVideos(),
        similar?.toPagedMovieResult()?.results ?: emptyList(),
        recommendations?.toPagedMovieResult()?.results ?: emptyList(),
        images?.backdrops.toImageAssets(),
        images?.posters.toImageAssets(),
        images?.logos.toImageAssets(),
        keywordList.map { Keyword(it.id, it.name ?: "") },
    )
}

/** Episodes are sorted by number and cast by order; each episode gets showId unless it has its own. */
fun SeasonDetailDto.toSeasonDetail(showId: Int): SeasonDetail = SeasonDetail(
    id = id,
    tvId = showId,
    seasonNumber = seasonNumber,
    name = name ?: "",
    overview = overview ?: "",
    posterPath = posterPath,
    airDate = airDate?.takeIf { it.isNotBlank() },
    voteAverage = voteAverage,
    episodes = (episodes ?: emptyList()).map { it.toEpisode(showId) }.sortedBy { it.episodeNumber },
    cast = (credits?.cast ?: emptyList()).map { it.toCastMember() }.sortedBy { it.order },
    crew = (credits?.crew ?: emptyList()).map { it.toCrewMember() },
    videos = videos?.results.toVideos(),
)

/** Blank air dates and runtimes of zero or less become null; guest stars and crew fall back on credits. */
fun EpisodeDto.toEpisode(showId: Int): Episode = Episode(
    id = id,
    showId = this.showId ?: showId,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    name = name ?: "",
    overview = overview ?: "",
    stillPath = stillPath,
    airDate = airDate?.takeIf { it.isNotBlank() },
    runtime = runtime?.takeIf { it > 0 },
    voteAverage = voteAverage,
    voteCount = voteCount,
    productionCode = productionCode ?: "",
    episodeType = episodeType ?: "",
    guestStars = (guestStars ?: credits?.guestStars ?: emptyList()).map { it.toCastMember() },
    crew = (crew ?: credits?.crew ?: emptyList()).map { it.toCrewMember() },
)

/**
 * A lighter episode form with no show id, credits or images; blank dates and runtimes of zero or
 * less still become null.
 */
fun EpisodeDto.toEpisodeSummary(): EpisodeSummary = EpisodeSummary(
    id = id,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    name = name ?: "",
    overview = overview ?: "",
    stillPath = stillPath,
    airDate = airDate?.takeIf { it.isNotBlank() },
    runtime = runtime?.takeIf { it > 0 },
    voteAverage = voteAverage,
    voteCount = voteCount,
)

/** The guest stars here come from credits.cast sorted by order. */
fun EpisodeDto.toEpisodeDetail(showId: Int): EpisodeDetail = EpisodeDetail(
    episode = toEpisode(showId),
    videos = videos?.results.toVideos(),
    stills = images?.stills.toImageAssets(),
    guestStars = (credits?.cast ?: emptyList()).map { it.toCastMember() }.sortedBy { it.order },
)

/** Aggregate credits are preferred when they hold anyone; seasons are sorted by number. */
fun TvDetailDto.toTvDetail(region: String): TvDetail {
    val dto = this
    val rating = extractCertification(dto.contentRatings, region)
    // An empty aggregate cast counts as absent, and the plain credits cast is used instead; a
    // non-empty aggregate cast wins even if plain credits list more people.
    val aggregateCast = dto.aggregateCredits?.cast?.takeIf { it.isNotEmpty() } ?: dto.credits?.cast ?: emptyList()
    // Crew is chosen by the same rule on its own, so the cast may come from aggregate credits
    // while the crew comes from plain credits.
    val aggregateCrew = dto.aggregateCredits?.crew?.takeIf { it.isNotEmpty() } ?: dto.credits?.crew ?: emptyList()
    // Episode run times of zero or less are dropped from the list rather than nulling it. Networks
    // and creators are built inline. Seasons are sorted by number, so a season numbered 0 is
    // listed first.
    return TvDetail(
        id = dto.id,
        name = dto.name ?: dto.originalName ?: "",
        originalName = dto.originalName ?: dto.name ?: "",
        tagline = dto.tagline ?: "",
        overview = dto.overview ?: "",
        posterPath = dto.posterPath,
        backdropPath = dto.backdropPath,
        firstAirDate = dto.firstAirDate?.takeIf { it.isNotBlank() },
        lastAirDate = dto.lastAirDate?.takeIf { it.isNotBlank() },
        episodeRunTime = (dto.episodeRunTime ?: emptyList()).filter { it > 0 },
        voteAverage = dto.voteAverage,
        voteCount = dto.voteCount,
        popularity = dto.popularity,
        genres = (dto.genres ?: emptyList()).map { it.toGenre() },
        status = dto.status ?: "",
        type = dto.type ?: "",
        inProduction = dto.inProduction,
        numberOfSeasons = dto.numberOfSeasons,
        numberOfEpisodes = dto.numberOfEpisodes,
        originalLanguage = dto.originalLanguage ?: "",
        spokenLanguages = (dto.spokenLanguages ?: emptyList()).map { it.toSpokenLanguage() },
        networks = (dto.networks ?: emptyList()).map { Network(it.id, it.name ?: "", it.logoPath, it.originCountry ?: "") },
        productionCompanies = (dto.productionCompanies ?: emptyList()).map { it.toProductionCompany() },
        originCountry = dto.originCountry ?: emptyList(),
        createdBy = (dto.createdBy ?: emptyList()).map { Creator(it.id, it.name ?: "", it.profilePath) },
        homepage = dto.homepage?.takeIf { it.isNotBlank() },
        imdbId = dto.externalIds?.imdbId,
        adult = dto.adult,
        contentRating = rating,
        seasons = (dto.seasons ?: emptyList()).map { season ->
            SeasonSummary(
                id = season.id,
                seasonNumber = season.seasonNumber,
                name = season.name ?: "",
                overview = season.overview ?: "",
                posterPath = season.posterPath,
                airDate = season.airDate?.takeIf { it.isNotBlank() },
                episodeCount = season.episodeCount,
                voteAverage = season.voteAverage,
            )
        }.sortedBy { it.seasonNumber },
        lastEpisodeToAir = dto.lastEpisodeToAir?.toEpisodeSummary(),
        nextEpisodeToAir = dto.nextEpisodeToAir?.toEpisodeSummary(),
        cast = aggregateCast.map { it.toCastMember() }.sortedBy { it.order },
        crew = aggregateCrew.map { it.toCrewMember() },
        videos = dto.videos?.results.toVideos(),
        similar = dto.similar?.toPagedTvResult()?.results ?: emptyList(),
        recommendations = dto.recommendations?.toPagedTvResult()?.results ?: emptyList(),
        backdrops = dto.images?.backdrops.toImageAssets(),
        posters = dto.images?.posters.toImageAssets(),
        logos = dto.images?.logos.toImageAssets(),
        keywords = (dto.keywords?.results ?: dto.keywords?.keywords ?: emptyList()).map { Keyword(it.id, it.name ?: "") },
    )
}

// Rating for the region, else the US one, else the first listed; a blank rating gives null.
private fun extractCertification(ratings: ContentRatingsDto?, region: String): String? {
    // No ratings block returns null at once.
    val results = ratings?.results ?: return null
    // Example: region FR with entries GB and US picks US; with entries GB and JP it picks GB, the
    // first listed.
    val match = results.firstOrNull { it.iso == region }
        ?: results.firstOrNull { it.iso == "US" }
        ?: results.firstOrNull()
    // A match with a blank or null rating gives null; the search does not move on to another
    // country.
    return match?.rating?.takeIf { it.isNotBlank() }
}

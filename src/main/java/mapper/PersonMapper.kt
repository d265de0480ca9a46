/*
 * Converts remote person DTOs into domain models: a person's detail with deduplicated, ranked cast
 * and crew credits, paged person lists, and paged multi-search results. toPersonCredit is the
 * shared step that turns one credit DTO into a PersonCredit with its Media. toPersonDetail sends
 * every cast and crew entry through it. Missing strings become empty, and several optional detail
 * fields become null when blank. The object holds no state, so its functions can be called in any
 * order.
 */
package mapper

import app.common.toImageAssets
import com.fentenex.cinema.data.remote.dto.MultiSearchItemDto
import com.fentenex.cinema.data.remote.dto.PagedResponseDto
import com.fentenex.cinema.data.remote.dto.PersonCreditDto
import com.fentenex.cinema.data.remote.dto.PersonDetailDto
import com.fentenex.cinema.data.remote.dto.PersonDto
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.PersonCredit
import com.fentenex.cinema.domain.model.PersonDetail
import com.fentenex.cinema.domain.model.PersonSummary
import com.fentenex.cinema.domain.model.SearchResult
import app.common.toMedia

object PersonMapper {
    fun toPersonDetail(dto: PersonDetailDto): PersonDetail {
        // Cast entries that cannot be classed as movie or TV are dropped. Repeat roles on one
        // title keep only the first one, keyed by media type and id. The list is then sorted by
        // vote average, highest first, with popularity breaking ties.
        val castMap = (dto.combinedCredits?.cast ?: emptyList())
            .mapNotNull(::toPersonCredit)
            .distinctBy { "${it.media.mediaType}-${it.media.id}" }
            .sortedWith(compareByDescending<PersonCredit> { it.media.voteAverage }
                .thenByDescending { it.media.popularity })

        // Crew deduplication also keys on job. A person who both directed and wrote one movie
        // keeps two entries, while two rows with the same job on that title collapse to one.
        val crewMap = (dto.combinedCredits?.crew ?: emptyList())
            .mapNotNull(::toPersonCredit)
            .distinctBy { "${it.media.mediaType}-${it.media.id}-${it.job}" }
            .sortedWith(compareByDescending<PersonCredit> { it.media.voteAverage }
                .thenByDescending { it.media.popularity })

        // orEmpty followed by ifBlank turns both null and whitespace-only values into null, so a
        // birthday of " " is stored as null.
        return PersonDetail(
            id = dto.id,
            name = dto.name.orEmpty(),
            biography = dto.biography.orEmpty(),
            birthday = dto.birthday.orEmpty().ifBlank { null },
            deathday = dto.deathday.orEmpty().ifBlank { null },
            placeOfBirth = dto.placeOfBirth.orEmpty().ifBlank { null },
            profilePath = dto.profilePath,
            knownForDepartment = dto.knownForDepartment.orEmpty(),
            gender = dto.gender,
            popularity = dto.popularity,
            alsoKnownAs = dto.alsoKnownAs.orEmpty(),
            homepage = dto.homepage.orEmpty().ifBlank { null },
            imdbId = dto.imdbId ?: dto.externalIds?.imdbId,
            castCredits = castMap,
            crewCredits = crewMap,
            images = dto.images?.profiles.toImageAssets()
        )
    }

    /**
     * Each person maps one to one and the paging fields are copied unchanged. Known-for entries
     * whose toMedia yields null are dropped.
     */
    fun toPersonSummaryPage(dto: PagedResponseDto<PersonDto>): PagedResult<PersonSummary> {
        return PagedResult(
            page = dto.page,
            results = dto.results.map { item ->
                PersonSummary(
                    id = item.id,
                    name = item.name.orEmpty(),
                    profilePath = item.profilePath,
                    knownForDepartment = item.knownForDepartment.orEmpty(),
                    popularity = item.popularity,
                    knownFor = item.knownFor.orEmpty().mapNotNull { it.toMedia() }
                )
            },
            totalPages = dto.totalPages,
            totalResults = dto.totalResults
        )
    }

    /**
     * Only items tagged movie, tv or person survive. Any other media type, or a movie or TV item
     * whose toMedia returns null, is discarded.
     */
    fun toSearchResultPage(dto: PagedResponseDto<MultiSearchItemDto>): PagedResult<SearchResult> {
        val items = dto.results.mapNotNull { item ->
            when (item.mediaType) {
                "movie" -> item.toMedia()?.let(SearchResult::MovieResult)
                "tv" -> item.toMedia()?.let(SearchResult::TvResult)
                "person" -> SearchResult.PersonResult(
                    PersonSummary(
                        id = item.id,
                        name = item.name.orEmpty(),
                        profilePath = item.profilePath,
                        knownForDepartment = item.knownForDepartment.orEmpty(),
                        popularity = item.popularity,
                        knownFor = item.knownFor.orEmpty().mapNotNull { it.toMedia() }
                    )
                )

                else -> null
            }
        }.filter { item ->
            when (item) {
                is SearchResult.MovieResult -> {
                    // A movie or TV item stays if it has a poster or a backdrop. Since this filter
                    // runs after mapping, a page can hold fewer results than the response, while
                    // totalResults still carries the server's count.
                    !item.media.posterPath.isNullOrBlank() || !item.media.backdropPath.isNullOrBlank()
                }

                is SearchResult.PersonResult -> true
                is SearchResult.TvResult -> {
                    !item.media.posterPath.isNullOrBlank() || !item.media.backdropPath.isNullOrBlank()
                }
            }
        }

        return PagedResult(
            page = dto.page,
            results = items,
            totalPages = dto.totalPages,
            totalResults = dto.totalResults
        )
    }

    /**
     * Decides movie versus TV from mediaType first, then from which title field is present. For
     * example, a null mediaType with a title gives a movie, and a credit with neither title nor
     * name returns null.
     */
    fun toPersonCredit(dto: PersonCreditDto): PersonCredit? {
        val isTv = when {
            dto.mediaType == "movie" -> false
            dto.mediaType == "tv" -> true
            dto.title != null -> false
            dto.name != null -> true
            else -> return null
        }
        // Without a creditId, the id joins the media id with the character, or with the job when
        // character is null, as in "42-Director". Title prefers the localized fields, and
        // originalTitle prefers the original ones.
        return PersonCredit(
            id = dto.creditId ?: "${dto.id}-${dto.character ?: dto.job}",
            media = Media(
                id = dto.id,
                mediaType = if (isTv) MediaType.TV else MediaType.MOVIE,
                title = dto.title ?: dto.name ?: dto.originalTitle ?: dto.originalName.orEmpty(),
                originalTitle = dto.originalTitle ?: dto.originalName ?: dto.title ?: dto.name.orEmpty(),
                overview = dto.overview.orEmpty(),
                posterPath = dto.posterPath,
                backdropPath = dto.backdropPath,
                releaseDate = (dto.releaseDate ?: dto.firstAirDate).orEmpty().takeIf { it.isNotBlank() },
                voteAverage = dto.voteAverage,
                voteCount = dto.voteCount,
                popularity = dto.popularity,
                genreIds = dto.genreIds.orEmpty(),
                originalLanguage = dto.originalLanguage.orEmpty(),
                adult = dto.adult
            ),
            character = dto.character.orEmpty(),
            job = dto.job.orEmpty(),
            department = dto.department.orEmpty(),
            episodeCount = dto.episodeCount
        )
    }
}

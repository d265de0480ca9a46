/*
 * Builds discover query parameters from a DiscoverFilters value and fetches one page of results
 * through the repository's discover API, returning Success with the mapped page or Error. A blank
 * API key short-circuits to an unauthorized error before any request is made. Coroutine
 * cancellation is rethrown, and every other throwable becomes an Error carrying both the mapped
 * app error and the original exception.
 */
package app.catalog

import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.SortOption
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.Media
import app.error.toError as toAppError
import app.data.UnauthorizedError
import app.data.Provider as AppResult
import app.common.toPagedMovieResult

class DiscoverMoviesPageCall(
    private val filters: DiscoverFilters,
    private val repository: UpcomingRepository,
    private val page: Int,
) {

    suspend operator fun invoke(): AppResult<PagedResult<Media>> {
        return try {
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return AppResult.Error(UnauthorizedError.INSTANCE)
            }
            // Adult results are requested only when the filter asks for them and the repository
            // also reports an unrestricted state.
            val includeAdult = filters.includeAdult && repository.isUnrestricted()
            val sort = filters.sort.movieValue
            // An empty genre list becomes null rather than an empty string; for example, ids [28,
            // 12] become "28,12".
            val genres = filters.genreIds.takeIf { it.isNotEmpty() }?.joinToString(",")
            val voteAverageGte =
                filters.minRating?.takeIf { it > 0f }
            val voteCountGte =
                if (filters.sort == SortOption.RATING) filters.minVotes.coerceAtLeast(200) else filters.minVotes.takeIf { it > 0 }
            val language = filters.language
            // An explicit filter region wins; otherwise the repository's current region is used,
            // which may also be null.
            val region = filters.region ?: repository.currentRegionOrNull()
            val response = repository.discoverApi.discoverMovies(
                page = page,
                sortBy = sort,
                genres = genres,
                year = filters.year,
                voteAverageGte = voteAverageGte,
                voteCountGte = voteCountGte,
                language = language,
                includeAdult = includeAdult,
                includeVideo = false,
                region = region,
            )
            AppResult.Success(response.toPagedMovieResult())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppResult.Error(error.toAppError(), error)
        }
    }
}

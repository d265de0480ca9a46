/*
 * Fetches one discover page for a single genre id and sort key, returning Success with the mapped
 * page or Error. Adult content and region come from the repository rather than from caller
 * filters. A blank API key returns an unauthorized error without a request, and cancellation is
 * rethrown.
 */
package app.catalog

import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.Media
import app.error.toError as toAppError
import app.data.UnauthorizedError
import app.data.Provider as AppResult
import app.common.toPagedMovieResult

class DiscoverTvPageCall(
    private val repository: UpcomingRepository,
    private val page: Int,
    private val sortBy: String,
    private val genreId: Int,
) {
    suspend operator fun invoke(): AppResult<PagedResult<Media>> {
        return try {
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return AppResult.Error(UnauthorizedError.INSTANCE)
            }
            // The vote count floor is fixed at 30, and the single genre id is sent as its decimal
            // string.
            val response = repository.discoverApi.discoverMovies(
                page = page,
                sortBy = sortBy,
                genres = genreId.toString(),
                voteCountGte = 30,
                includeAdult = repository.isUnrestricted(),
                includeVideo = false,
                region = repository.currentRegionOrNull(),
            )
            AppResult.Success(response.toPagedMovieResult())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppResult.Error(error.toAppError(), error)
        }
    }
}

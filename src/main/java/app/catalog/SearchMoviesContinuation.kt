/*
 * Fetches one page of movie search results through the search API held by the given repository and
 * converts the response with toPagedMovieResult.
 */
package app.catalog

import app.common.toPagedMovieResult
import app.data.ErrorResult
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.error.toError as mapToAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException
import com.fentenex.cinema.domain.model.Media

internal suspend fun searchMovies(
    service: SearchHistoryRepository,
    query: String,
    page: Int,
    includeAdult: Boolean,
): Provider<PagedResult<Media>> {
    return try {
        // Without an API key it returns UnauthorizedError before any request.
        if (BuildConfig.TMDB_API_KEY.isBlank()) {
            return ErrorResult(UnauthorizedError.INSTANCE)
        }

        // The three trailing nulls fill the remaining positional parameters of searchMovies after
        // the named ones.
        val response = service.searchApi.searchMovies(
            query = query,
            page = page,
            includeAdult = includeAdult,
            null,
            null,
            null,
        )
        SuccessResult(response.toPagedMovieResult())
    } catch (cancellation: CancellationException) {
        // Cancellation escapes; any other throwable becomes an ErrorResult holding both the mapped
        // error and its cause.
        throw cancellation
    } catch (error: Throwable) {
        ErrorResult(error.mapToAppError(), error)
    }
}

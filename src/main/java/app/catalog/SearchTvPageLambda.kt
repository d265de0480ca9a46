/*
 * Runs one TV search page request and wraps the outcome as a success or an error result instead of
 * throwing.
 */
package app.catalog

import app.data.ErrorResult
import app.data.Provider as Result
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.error.toError as toAppError
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TvShow
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import app.common.toPagedTvResult

class SearchTvPageLambda(
    private val repository: SearchHistoryRepository,
    private val query: String,
    private val page: Int,
    private val includeAdult: Boolean,
) {
    suspend operator fun invoke(): Result<PagedResult<TvShow>> {
        val safeApiKey = BuildConfig.TMDB_API_KEY
        // No API key configured, so the request cannot be authorized
        if (safeApiKey.isBlank()) return ErrorResult(UnauthorizedError.INSTANCE)

        return try {
            SuccessResult(repository.searchApi.searchTv(query, page, includeAdult, null).toPagedTvResult())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // Any other failure is mapped to an app error, and the original throwable is kept
            // alongside it.
            ErrorResult(error.toAppError(), error)
        }
    }
}

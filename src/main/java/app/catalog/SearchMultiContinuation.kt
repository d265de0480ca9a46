/*
 * Runs a mixed search for one page, maps the response with PersonMapper into SearchResult items,
 * and reorders that page by popularity; a blank API key or any non-cancellation failure comes back
 * as ErrorResult.
 */
package app.catalog

import app.data.ErrorResult
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.error.toError as mapToAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException
import mapper.PersonMapper
import com.fentenex.cinema.domain.model.SearchResult

internal suspend fun searchMulti(
    service: SearchHistoryRepository,
    query: String,
    page: Int,
    includeAdult: Boolean,
): Provider<PagedResult<SearchResult>> {
    return try {
        if (BuildConfig.TMDB_API_KEY.isBlank()) {
            return ErrorResult(UnauthorizedError.INSTANCE)
        }

        val response = service.searchApi.searchMulti(
            query = query,
            page = page,
            includeAdult = includeAdult,
        )
        // Sorting happens per page only, so order across pages is not global; popularities 3.2,
        // 9.1, 5.0 become 9.1, 5.0, 3.2, and copy keeps the other page fields unchanged.
        val results = PersonMapper.toSearchResultPage(response)
            .let { it.copy(results = it.results.sortedByDescending { item -> item.popularity }) }
        SuccessResult(results)
    } catch (cancellation: CancellationException) {
        // Rethrown so the caller's coroutine cancellation is not swallowed into an ErrorResult.
        throw cancellation
    } catch (error: Throwable) {
        ErrorResult(error.mapToAppError(), error)
    }
}

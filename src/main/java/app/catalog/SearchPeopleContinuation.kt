/*
 * Searches people for one page through the repository's search API and maps the response to
 * PersonSummary items with PersonMapper, keeping the API's order.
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
import com.fentenex.cinema.domain.model.PersonSummary

internal suspend fun searchPeople(
    service: SearchHistoryRepository,
    query: String,
    page: Int,
    includeAdult: Boolean,
): Provider<PagedResult<PersonSummary>> {
    return try {
        if (BuildConfig.TMDB_API_KEY.isBlank()) {
            // A blank API key short-circuits with UnauthorizedError and no request is made.
            return ErrorResult(UnauthorizedError.INSTANCE)
        }

        val response = service.searchApi.searchPeople(
            query = query,
            page = page,
            includeAdult = includeAdult,
        )
        SuccessResult(PersonMapper.toPersonSummaryPage(response))
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown; every other throwable is mapped into an ErrorResult that also
        // keeps the original exception.
        throw cancellation
    } catch (error: Throwable) {
        ErrorResult(error.mapToAppError(), error)
    }
}

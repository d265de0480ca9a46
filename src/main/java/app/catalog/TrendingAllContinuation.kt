/*
 * Fetches one page of trending items for a time window through the repository's trending API and
 * maps them into Media entries with toPagedSearchResult.
 */
package app.catalog

import app.common.toPagedSearchResult
import app.data.ErrorResult
import app.data.Provider
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.error.toError as mapToAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow
import java.util.concurrent.CancellationException
import com.fentenex.cinema.domain.model.Media

/**
 * Fetches one page of the trending items of the window (today by default); failures other than cancellation come back as
 * ErrorResult.
 */
internal suspend fun trendingAll(
    service: SearchHistoryRepository,
    page: Int,
    window: TimeWindow = TimeWindow.DAY,
): Provider<PagedResult<Media>> {
    return try {
        // A blank API key returns UnauthorizedError before contacting the trending API.
        if (BuildConfig.TMDB_API_KEY.isBlank()) {
            return ErrorResult(UnauthorizedError.INSTANCE)
        }

        // The window enum is sent as its apiValue string; callers that omit it get TimeWindow.DAY,
        // and the page number is passed through unchanged.
        val response = service.trendingApi.getTrendingAll(window = window.apiValue, page = page)
        SuccessResult(response.toPagedSearchResult())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        ErrorResult(error.mapToAppError(), error)
    }
}

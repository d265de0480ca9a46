/*
 * Fetches a page of trending TV shows for a time window from trendingApi, with the same key check
 * and error wrapping as the other TV page fetches in this package.
 */
package app.catalog

import app.common.toPagedTvResult
import app.data.Provider
import app.data.UnauthorizedError
import app.error.toError as toAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow
import java.util.concurrent.CancellationException
import com.fentenex.cinema.domain.model.Media

/**
 * Fetches trending TV shows.
 *
 * @param window Time window for trending calculation.
 * @param page   Page index.
 */
class FetchTrendingTv(private val apis: GenreRepository, private val window: TimeWindow, private val page: Int) {
    suspend operator fun invoke(): Provider<PagedResult<Media>> {
        return try {
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                Provider.Error(UnauthorizedError.INSTANCE)
            } else {
                // The API receives window.apiValue rather than the TimeWindow itself; page is
                // forwarded unchanged.
                val resp = apis.trendingApi.getTrendingTv(timeWindow = window.apiValue, page = page)
                Provider.Success(resp.toPagedTvResult())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The converted error keeps the original throwable alongside it.
            Provider.Error(e.toAppError(), e)
        }
    }
}

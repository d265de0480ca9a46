/*
 * Fetches one page of top-rated TV shows from tvApi, converts it with toPagedTvResult and wraps
 * the outcome in Provider.
 */
package app.catalog

import app.common.toPagedTvResult
import app.data.Provider
import app.data.UnauthorizedError
import app.error.toError as toAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException
import com.fentenex.cinema.domain.model.Media

/**
 * Fetches one page of top-rated TV shows.
 */
class FetchTopRatedTv(private val apis: GenreRepository, private val page: Int) {
    suspend operator fun invoke(): Provider<PagedResult<Media>> {
        return try {
            // A blank API key fails at once with UnauthorizedError, before any network call is
            // made.
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                Provider.Error(UnauthorizedError.INSTANCE)
            } else {
                val resp = apis.tvApi.getTopRated(page)
                Provider.Success(resp.toPagedTvResult())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; every other Throwable becomes
            // Provider.Error.
            throw e
        } catch (e: Throwable) {
            Provider.Error(e.toAppError(), e)
        }
    }
}

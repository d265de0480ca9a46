package app.catalog

import app.common.toPagedTvResult
import app.data.Provider
import app.data.UnauthorizedError
import app.errors.toAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException

/**
 * Fetches one page of top-rated TV shows.
 */
class FetchTopRatedTv(private val apis: TvApiHolder, private val page: Int) {
    suspend operator fun invoke(): Provider<PagedResult> {
        return try {
            // A blank key returns an error without calling the API.
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                Provider.Error(UnauthorizedError)
            } else {
                val resp = apis.tvApi.getTopRated(page)
                Provider.Success(resp.toPagedTvResult())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any non-cancellation failure is returned, not thrown, with the cause attached.
            Provider.Error(e.toAppError(), e)
        }
    }
}

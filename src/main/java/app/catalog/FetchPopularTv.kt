package app.catalog

import app.common.toPagedTvResult
import app.data.Provider
import app.data.UnauthorizedError
import app.errors.toAppError
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException

/**
 * Fetches one page of popular TV shows.
 *
 * A blank API key is reported as [UnauthorizedError]. [CancellationException] is
 * always rethrown; any other failure is returned as [Provider.Error].
 */
class FetchPopularTv(private val apis: TvApiHolder, private val page: Int) {
    suspend operator fun invoke(): Provider<PagedResult> {
        return try {
            // Checked before any request, so a blank key fails at once without a network call.
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                Provider.Error(UnauthorizedError)
            } else {
                val resp = apis.tvApi.getPopular(page)
                Provider.Success(resp.toPagedTvResult())
            }
        } catch (e: CancellationException) {
            throw e // Never swallow cancellation
        } catch (e: Throwable) {
            // Every other throwable, Errors included, becomes an app error, with the original
            // exception carried alongside it.
            Provider.Error(e.toAppError(), e)
        }
    }
}

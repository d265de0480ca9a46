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
 * Fetches one page of popular TV shows.
 *
 * A blank API key is reported as [UnauthorizedError]. [CancellationException] is
 * always rethrown; any other failure is returned as [Provider.Error].
 */
class FetchPopularTv(private val apis: GenreRepository, private val page: Int) {
    suspend operator fun invoke(): Provider<PagedResult<Media>> {
        return try {
            // Checked before any request, so a blank key fails at once without a network call.
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                Provider.Error(UnauthorizedError.INSTANCE)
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

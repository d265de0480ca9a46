/*
 * Loads one page of now-playing movies as a Provider result and maps the paged response to domain
 * media; the blank-key, cancellation and failure handling match the other catalog calls.
 */
package app.catalog

import app.common.toPagedMovieResult
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import app.error.toError as toAppError
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.Media
import app.data.Provider

/** Fetches one page of now-playing movies for a region. */
internal class NowPlayingCall(
    private val repository: UpcomingRepository,
    private val page: Int,
) {
    suspend fun load(): Provider<PagedResult<Media>> {
        return try {
            // No API key configured
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return ErrorResult(UnauthorizedError.INSTANCE)
            }
            // There is no fallback here, unlike the detail call: a null region is passed straight
            // to the API.
            val region = repository.currentRegionOrNull()
            SuccessResult(repository.movieApi.getNowPlaying(page, region).toPagedMovieResult())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Throwable) {
            // Keeps the original throwable alongside the converted app error.
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

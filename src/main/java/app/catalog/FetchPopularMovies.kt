/*
 * Fetches one page of popular movies through the repository's movie API for the current region, or
 * no region, and wraps the mapped page in a success result; a blank API key or any failure yields
 * an error result instead.
 */
package app.catalog

import app.common.toPagedMovieResult
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.error.toError
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.Media
import app.data.Provider

suspend fun fetchPopularMovies(repo: UpcomingRepository, page: Int): Provider<PagedResult<Media>> {
    return try {
        // Without an API key the request cannot be authorized.
        if (BuildConfig.TMDB_API_KEY.isBlank()) return ErrorResult(UnauthorizedError.INSTANCE)
        val resp = repo.movieApi.getPopular(page, repo.currentRegionOrNull())
        SuccessResult(resp.toPagedMovieResult())
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (t: Throwable) {
        ErrorResult(t.toError(), t)
    }
}

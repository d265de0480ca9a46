package app.catalog

import app.common.MediaSupport
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import app.ui.EpisodesLoader
import java.util.concurrent.CancellationException

/**
 * Returns SuccessResult with the paged movies, or ErrorResult.
 */
suspend fun fetchPopularMovies(repo: UpcomingRepository, page: Int): Any {
    return try {
        // Without an API key the request cannot be authorized.
        if ("API_KEY_PLACEHOLDER".isBlank()) return ErrorResult(UnauthorizedError)
        val resp = repo.movieApi.getPopular(page, repo.currentRegionOrNull())
        SuccessResult(MediaSupport.toPagedMovieResult(resp))
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (t: Throwable) {
        // Any other failure, including in mapping, carries its cause.
        ErrorResult(EpisodesLoader.toError(t), t)
    }
}

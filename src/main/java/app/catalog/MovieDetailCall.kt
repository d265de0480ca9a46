/*
 * Fetches one movie's full detail in a single request, maps it using the current region, and
 * stores it in the repository cache before returning success. The cache entry pairs the fetch time
 * in milliseconds with the mapped detail and is keyed by movie id.
 */
package app.catalog

import app.common.toMovieDetail
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import app.error.toError as toAppError
import com.fentenex.cinema.domain.model.MovieDetail
import app.data.Provider

/** Fetches one movie's detail and caches it with its fetch time. */
internal class MovieDetailCall(
    private val repository: UpcomingRepository,
    private val movieId: Int,
) {
    suspend fun load(): Provider<MovieDetail> {
        return try {
            // No API key configured
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return ErrorResult(UnauthorizedError.INSTANCE)
            }
            // Falls back to US when the repository has no current region, so mapping always
            // receives a non-null region.
            val region = repository.currentRegionOrNull() ?: "US"
            val detailDto = repository.movieApi.getDetail(
                movieId,
                "credits,videos,similar,recommendations,images,release_dates,keywords,external_ids",
                "en,null",
            )
            val detail = detailDto.toMovieDetail(region)
            // Reached only after the fetch and the mapping succeed, so a failure at either step
            // never writes to the cache.
            repository.cache.put(movieId, System.currentTimeMillis() to detail)
            SuccessResult(detail)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Throwable) {
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

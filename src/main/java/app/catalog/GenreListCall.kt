/*
 * Loads the movie genre list as a Provider result and returns the DTO without mapping; the
 * blank-key, cancellation and failure handling match the other catalog calls.
 */
package app.catalog

import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import app.error.toError as toAppError
import com.fentenex.cinema.data.remote.dto.GenreListDto
import app.data.Provider

/** Fetches the movie genre list. */
internal class GenreListCall(
    private val repository: UpcomingRepository,
) {
    suspend fun load(): Provider<GenreListDto> {
        return try {
            // No API key configured
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return ErrorResult(UnauthorizedError.INSTANCE)
            }
            // Any exception from the genre API is caught below and wrapped together with its
            // cause.
            SuccessResult(repository.genreApi.getMovieGenres())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Throwable) {
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

package app.catalog

import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException

/** Fetches the movie genre list. */
internal class GenreListCall(
    private val repository: UpcomingRepository,
) {
    suspend fun load(): Any {
        return try {
            // No API key configured
            if ("YOUR_API_KEY".isBlank()) {
                return ErrorResult(UnauthorizedError)
            }
            SuccessResult(repository.genreApi.getMovieGenres())
        } catch (cancellation: CancellationException) {
            // Rethrown so cancellation propagates instead of being caught by the Throwable handler
            // as a failure.
            throw cancellation
        } catch (failure: Throwable) {
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

package app.catalog

import app.common.MediaSupport
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException

/** Fetches one page of now-playing movies for a region. */
internal class NowPlayingCall(
    private val repository: UpcomingRepository,
    private val page: Int,
) {
    suspend fun load(): Any {
        return try {
            // No API key configured
            if ("YOUR_API_KEY".isBlank()) {
                return ErrorResult(UnauthorizedError)
            }
            // May be null; unlike the detail call, no default region is substituted before the API
            // call.
            val region = repository.currentRegionOrNull()
            SuccessResult(MediaSupport.toPagedMovieResult(repository.movieApi.getNowPlaying(page, region)))
        } catch (cancellation: CancellationException) {
            // Rethrown so cancellation is not wrapped as an ErrorResult.
            throw cancellation
        } catch (failure: Throwable) {
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

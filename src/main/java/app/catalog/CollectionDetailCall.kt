package app.catalog

import app.common.MovieScreens
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException

/** Fetches a movie collection. */
internal class CollectionDetailCall(
    private val repository: UpcomingRepository,
    private val collectionId: Int,
) {
    suspend fun load(): Any {
        return try {
            // No API key configured
            if ("YOUR_API_KEY".isBlank()) {
                return ErrorResult(UnauthorizedError)
            }
            SuccessResult(MovieScreens.toCollectionDetail(repository.movieApi.getCollection(collectionId)))
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an ErrorResult
            // through the catch-all below.
            throw cancellation
        } catch (failure: Throwable) {
            // Any other failure keeps its original throwable.
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

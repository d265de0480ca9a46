/*
 * Wraps one collection request in a Provider result: a blank API key returns an unauthorized error
 * before any network call, a fetched collection is mapped to the domain model as success, and any
 * other throwable becomes an error result.
 */
package app.catalog

import app.common.toCollectionDetail
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.UnauthorizedError
import java.util.concurrent.CancellationException
import com.fentenex.cinema.BuildConfig
import app.error.toError as toAppError
import com.fentenex.cinema.domain.model.CollectionDetail
import app.data.Provider

/** Fetches a movie collection. */
internal class CollectionDetailCall(
    private val repository: UpcomingRepository,
    private val collectionId: Int,
) {
    suspend fun load(): Provider<CollectionDetail> {
        return try {
            // No API key configured
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return ErrorResult(UnauthorizedError.INSTANCE)
            }
            SuccessResult(repository.movieApi.getCollection(collectionId).toCollectionDetail())
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being reported
            // as a failed load.
            throw cancellation
        } catch (failure: Throwable) {
            ErrorResult(failure.toAppError(), failure)
        }
    }
}

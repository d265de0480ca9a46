package app.catalog

import com.fentenex.cinema.domain.model.PagedResult
import java.util.concurrent.CancellationException

class DiscoverTvPageCall(
    private val repository: UpcomingRepository,
    private val page: Int,
    private val sortBy: String,
    private val genreId: Int,
) {
    suspend operator fun invoke(): AppResult<PagedResult<Movie>> {
        return try {
            // A blank key fails as Unauthorized without any network call.
            if (BuildConfig.TMDB_API_KEY.isBlank()) {
                return AppResult.Error(AppError.Unauthorized)
            }
            // A single genre id is sent as its string, e.g. 18 becomes "18". The vote floor is
            // fixed at 30, and adult results follow only the repository.
            val response = repository.discoverApi.discoverMovies(
                page = page,
                sortBy = sortBy,
                genres = genreId.toString(),
                voteCountGte = 30,
                includeAdult = repository.isUnrestricted(),
                includeVideo = false,
                region = repository.currentRegionOrNull(),
            )
            AppResult.Success(response.toPagedResult())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            AppResult.Error(repository.toAppError(error), error)
        }
    }
}

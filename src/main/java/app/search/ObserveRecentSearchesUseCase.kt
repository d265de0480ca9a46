package app.search

import app.repository.MovieRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow

/**
 * Wraps a MovieRepository.
 */
class ObserveRecentSearchesUseCase(
    private val repository: MovieRepository
) {
    /** One page of the trending movies of the time window. */
    suspend operator fun invoke(window: TimeWindow, page: Int): AppResult<PagedResult<Media>> = repository.fetchTrendingMovies(window, page)

    /** The first page of the window (the onboarding artwork). */
    suspend fun await(window: TimeWindow): AppResult<PagedResult<Media>> = invoke(window, 1)
}

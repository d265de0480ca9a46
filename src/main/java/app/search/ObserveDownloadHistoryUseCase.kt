package app.search

import app.repository.MovieRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/**
 * Wraps a MovieRepository.
 */
class ObserveDownloadHistoryUseCase(
    private val repository: MovieRepository
) {
    /** One page of the upcoming movies. */
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.fetchUpcomingMovies(page)
}

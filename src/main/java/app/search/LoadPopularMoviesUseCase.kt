package app.search

import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/** One page of the popular movies. */
class LoadPopularMoviesUseCase(private val repository: MovieRepository) {
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.fetchPopularMovies(page)
}

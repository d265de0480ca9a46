package app.search

import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.Genre

/**
 * Loads the movie genre list from the movie repository.
 */
class GetMovieGenres(
    val repository: MovieRepository,
) {
    suspend operator fun invoke(): AppResult<List<Genre>> = repository.fetchMovieGenres()
}

/*
 * Passes a movie id to the repository's fetchMovieDetail and returns that result, with no caching
 * or mapping of its own.
 */
package app.app.search

import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.MovieDetail

class GetMovieDetailUseCase(val repository: MovieRepository) {
    /**
     * Returns the repository result for this movie unchanged, including errors.
     */
    suspend operator fun invoke(movieId: Int): AppResult<MovieDetail> = repository.fetchMovieDetail(movieId)
}

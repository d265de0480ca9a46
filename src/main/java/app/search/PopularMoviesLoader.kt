/*
 * Fetches one page of popular movies straight from MovieRepository and returns its AppResult
 * unchanged.
 */
package app.search

import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

class PopularMoviesLoader(
    val repository: MovieRepository,
) {
    suspend fun loadPopular(page: Int): AppResult<PagedResult<Media>> {
        return repository.fetchPopularMovies(page)
    }
}

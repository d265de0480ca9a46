/*
 * Forwards a page number, 1 by default, to the movie repository's now-playing list and returns its
 * result unchanged.
 */
package app.search

import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/** One page of the movies now in cinemas. */
class NowPlayingUseCase(private val repository: MovieRepository) {
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.fetchNowPlayingMovies(page)
}

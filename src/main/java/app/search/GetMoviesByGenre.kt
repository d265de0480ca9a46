/*
 * Turns a genre id into DiscoverFilters holding only that id and asks the movie repository for
 * that discover page, the first by default.
 */
package app.search

import app.data.AppResult
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/** One discover page of the movies of a genre. */
class GetMoviesByGenre(private val repository: MovieRepository) {
    suspend operator fun invoke(genreId: Int, page: Int = 1): AppResult<PagedResult<Media>> =
        repository.discoverMovies(DiscoverFilters(genreIds = listOf(genreId)), page)
}

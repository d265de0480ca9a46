/*
 * Loads one page of movie discovery results from the movie repository. invoke narrows discovery to
 * one genre: genre 5 on page 2 becomes DiscoverFilters with genreIds [5] and the browse filters'
 * year, minimum rating and sort, fetched as page 2.
 */
package app.search

import app.data.AppResult
import app.download2.BrowseFilters
import app.repository.MovieRepository
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

class MediaDiscoverer(val repository: MovieRepository) {
    /**
     * The repository's AppResult, success or failure, is returned unchanged.
     */
    suspend fun discoverMedia(filters: DiscoverFilters, page: Int): AppResult<PagedResult<Media>> {
        // The repository picks the dispatcher.
        return repository.discoverMovies(filters, page)
    }

    /** One discover page of a genre, narrowed by the browse filters. */
    suspend operator fun invoke(genreId: Int, filters: BrowseFilters, page: Int): AppResult<PagedResult<Media>> =
        discoverMedia(
            DiscoverFilters(
                genreIds = listOf(genreId),
                year = filters.year,
                minRating = filters.minRating,
                sort = filters.sort,
            ),
            page,
        )
}

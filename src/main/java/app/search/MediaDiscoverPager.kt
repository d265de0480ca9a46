/*
 * Loads one page of TV show discovery results from the TV repository. Both named methods end in
 * the same repository call, and its AppResult comes back unchanged. invoke builds DiscoverFilters
 * from a single genre id plus the browse filters' year, minimum rating and sort.
 */
package app.search

import app.data.AppResult
import app.download2.BrowseFilters
import app.repository.TvRepository
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

class MediaDiscoverPager(val repository: TvRepository) {
    suspend fun discoverMediaPage(filters: DiscoverFilters, page: Int): AppResult<PagedResult<Media>> {
        // The repository picks the dispatcher.
        return repository.discoverTvShows(filters, page)
    }

    /**
     * Delegates straight to discoverMediaPage, so both names give identical results.
     */
    suspend fun discoverTvShows(filters: DiscoverFilters, page: Int): AppResult<PagedResult<Media>> =
        discoverMediaPage(filters, page)

    /** One discover page of a genre, narrowed by the browse filters. */
    suspend operator fun invoke(genreId: Int, filters: BrowseFilters, page: Int): AppResult<PagedResult<Media>> =
        discoverMediaPage(
            DiscoverFilters(
                genreIds = listOf(genreId),
                year = filters.year,
                minRating = filters.minRating,
                sort = filters.sort,
            ),
            page,
        )
}

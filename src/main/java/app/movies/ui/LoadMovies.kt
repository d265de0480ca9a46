/*
 * Loads one page of movies into the view model state. It marks loading, uses discovery when
 * filters are active or the tab's category otherwise, then merges the filtered result.
 */
package app.movies.ui

import com.fentenex.cinema.domain.model.DiscoverFilters
import kotlinx.coroutines.flow.update

// Coroutine body launched by MoviesViewModel.loadMovies
internal class LoadMovies(
    private val viewModel: MoviesViewModel,
    private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        // Loading is flagged before the state is read, so the snapshot below already includes it.
        viewModel.state.update { it.copy(paged = it.paged.withLoading(refresh)) }
        val current = viewModel.state.value
        // A refresh restarts at page 1; otherwise, with page 3 already loaded, page 4 is
        // requested.
        val nextPage = if (refresh) 1 else current.paged.page + 1
        val result = if (current.filters.hasActiveFilters()) {
            viewModel.discoverMovies.discoverMedia(
                DiscoverFilters(
                    genreIds = current.filters.genreId?.let { listOf(it) } ?: emptyList(),
                    year = current.filters.year,
                    minRating = current.filters.minRating,
                    sort = current.filters.sort,
                    includeAdult = !viewModel.excludeAdult,
                ),
                nextPage,
            )
        } else {
            viewModel.getMoviesByCategory.loadCategory(current.tab.category, nextPage)
        }
        // Items without a poster, and adult items while excludeAdult is set, are dropped before
        // merging.
        viewModel.state.update { it.copy(paged = it.paged.applyResult(result, refresh) { media -> !media.posterPath.isNullOrBlank() && (!viewModel.excludeAdult || !media.adult) }) }
    }
}

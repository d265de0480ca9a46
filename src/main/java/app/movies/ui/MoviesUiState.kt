/*
 * Immutable screen state held in the view model's flow; each change is a copy with updated fields.
 */
package app.movies.ui

import app.download2.BrowseFilters
import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.Genre

data class MoviesUiState(
    val tab: MoviesTab,
    val filters: BrowseFilters,
    val genres: List<Genre>,
    val paged: PagedMediaState,
    val showFilterSheet: Boolean,
    val showTitles: Boolean,
    val showRatings: Boolean,
)

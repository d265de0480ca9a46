package app.movies.ui

import app.download2.BrowseFilters
import app.download2.PagedMediaState

/**
 * Whole-screen state, replaced through copy inside state.update in MoviesViewModel.
 */
data class MoviesUiState(
    val tab: DoubleTapState,
    val filters: BrowseFilters,
    val genres: List<MediaGenre>,
    val paged: PagedMediaState,
    val showFilterSheet: Boolean,
    val showTitles: Boolean,
    val showRatings: Boolean,
)

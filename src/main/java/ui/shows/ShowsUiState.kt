/*
 * Holds one immutable snapshot of the browse screen: its tab, filters, genres, paged results,
 * sheet visibility and appearance flags.
 */
package ui.shows

import app.download2.BrowseFilters
import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.Genre

data class ShowsUiState(
    val tab: ShowsTab,
    val filters: BrowseFilters,
    val genres: List<Genre>,
    val paged: PagedMediaState,
    val showFilterSheet: Boolean,
    // Global appearance preferences, observed reactively.
    val showTitles: Boolean,
    val showRatings: Boolean,
)

/*
 * Holds scope and window selection, paged results and the title and rating display flags, changed
 * through copy.
 */
package app.browse

import app.download2.PagedMediaState
import com.fentenex.cinema.domain.model.TimeWindow

data class TrendingUiState(
    val scope: TrendingFilter,
    val window: TimeWindow,
    val paged: PagedMediaState,
    val showTitles: Boolean,
    val showRatings: Boolean,
)

/*
 * Pairs each shows tab with the TV category it browses and its label resource.
 */
package ui.shows

import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.TvCategory

/** The category tabs of the shows screen; each browses one TV category. */
enum class ShowsTab(val category: TvCategory, val labelRes: Int) {
    /**
     * Declaration order is the order of the chips, because ShowsScreen iterates entries.
     */
    POPULAR(TvCategory.POPULAR, R.string.browse_tab_popular),
    TOP_RATED(TvCategory.TOP_RATED, R.string.browse_tab_top_rated),
    ON_THE_AIR(TvCategory.ON_THE_AIR, R.string.browse_tab_on_the_air),
    AIRING_TODAY(TvCategory.AIRING_TODAY, R.string.browse_tab_airing_today),
    TRENDING(TvCategory.TRENDING, R.string.browse_tab_trending),
}

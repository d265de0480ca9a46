package ui.shows

import com.fentenex.cinema.domain.model.TvCategory

/** The category tabs of the shows screen; each browses one TV category. */
enum class ShowsTab(val category: TvCategory) {
    POPULAR(TvCategory.POPULAR),
    TOP_RATED(TvCategory.TOP_RATED),
    ON_THE_AIR(TvCategory.ON_THE_AIR),
    AIRING_TODAY(TvCategory.AIRING_TODAY),
    TRENDING(TvCategory.TRENDING),
}

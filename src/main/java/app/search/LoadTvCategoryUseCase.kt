/*
 * Turns a TV category into the matching repository fetch for one page and returns that result.
 */
package app.search

import app.repository.TvRepository
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.domain.model.TvCategory

class LoadTvCategoryUseCase(
    private val repository: TvRepository
) {
    /**
     * The when has no else branch, so each TvCategory needs its own branch; TRENDING always uses
     * the weekly window.
     */
    suspend operator fun invoke(category: TvCategory, page: Int) = when (category) {
        TvCategory.TRENDING -> repository.fetchTrendingTv(TimeWindow.WEEK, page)
        TvCategory.POPULAR -> repository.fetchPopularTv(page)
        TvCategory.TOP_RATED -> repository.fetchTopRatedTv(page)
        TvCategory.ON_THE_AIR -> repository.fetchOnTheAirTv(page)
        TvCategory.AIRING_TODAY -> repository.fetchAiringTodayTv(page)
    }

}

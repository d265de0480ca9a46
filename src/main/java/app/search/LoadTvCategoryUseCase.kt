package app.search

import app.repository.TvRepository
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.domain.model.TvCategory

class LoadTvCategoryUseCase(
    private val repository: TvRepository
) {
    suspend operator fun invoke(category: TvCategory, page: Int) = when (category) {
        // Trending always uses the weekly time window; the other categories take only the page.
        TvCategory.Trending -> repository.fetchTrendingTv(TimeWindow.WEEK, page)
        TvCategory.Popular -> repository.fetchPopularTv(page)
        TvCategory.TopRated -> repository.fetchTopRatedTv(page)
        TvCategory.OnTheAir -> repository.fetchOnTheAirTv(page)
        TvCategory.AiringToday -> repository.fetchAiringTodayTv(page)
    }

}

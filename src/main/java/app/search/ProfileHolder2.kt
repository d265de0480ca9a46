package app.search

import app.data.AppResult
import app.repository.TvRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/**
 * Holds the TV repository; loads the shows airing today.
 */
class ProfileHolder2(val repository: TvRepository) {
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.fetchAiringTodayTv(page)
}

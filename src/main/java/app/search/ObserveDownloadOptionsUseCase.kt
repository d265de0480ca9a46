package app.search

import app.repository.TvRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow

/**
 * Wraps a TvRepository.
 */
class ObserveDownloadOptionsUseCase(
    private val repository: TvRepository
) {
    /** One page of the trending shows of the time window. */
    suspend operator fun invoke(window: TimeWindow, page: Int): AppResult<PagedResult<Media>> = repository.fetchTrendingTv(window, page)
}

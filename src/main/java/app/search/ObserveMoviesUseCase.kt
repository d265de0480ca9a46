package app.search

import app.repository.SearchRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.TimeWindow

/**
 * Wraps a CatalogRepository; it declares no operations of its own.
 */
class ObserveMoviesUseCase(
    private val repository: SearchRepository
) {
    /** One page of the trending titles of the time window. */
    suspend operator fun invoke(window: TimeWindow, page: Int): AppResult<PagedResult<Media>> = repository.trendingAll(page, window)
}

package app.search

import app.data.AppResult
import app.repository.SearchRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/**
 * Loads the trending titles across movies and TV.
 */
class ObserveFavoritesUseCase(
    private val repository: SearchRepository
) {
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.trendingAll(page)
}

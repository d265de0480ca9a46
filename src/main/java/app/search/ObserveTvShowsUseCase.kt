package app.search

import app.repository.TvRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/**
 * Wraps a TvRepository.
 */
class ObserveTvShowsUseCase(
    private val repository: TvRepository
) {
    /** One page of the top rated shows. */
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.fetchTopRatedTv(page)
}

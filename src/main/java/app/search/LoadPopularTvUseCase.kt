/*
 * Forwards a page number, 1 by default, to the TV repository's popular list and returns its result
 * unchanged.
 */
package app.search

import app.data.AppResult
import app.repository.TvRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/** One page of the popular shows. */
class LoadPopularTvUseCase(private val repository: TvRepository) {
    suspend operator fun invoke(page: Int = 1): AppResult<PagedResult<Media>> = repository.fetchPopularTv(page)
}

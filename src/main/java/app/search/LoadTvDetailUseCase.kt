/*
 * Fetches the detail of one TV show by id and passes the repository's AppResult through as is.
 */
package app.search

import app.data.AppResult
import app.repository.TvRepository
import com.fentenex.cinema.domain.model.TvDetail

class LoadTvDetailUseCase(private val repository: TvRepository) {
    suspend operator fun invoke(tvId: Int): AppResult<TvDetail> = repository.fetchTvDetail(tvId)

}

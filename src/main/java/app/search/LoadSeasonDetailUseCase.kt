/*
 * Fetches one season of a TV show by show id and season number, and returns the repository's
 * AppResult unchanged.
 */
package app.search

import app.data.AppResult
import app.repository.TvRepository
import com.fentenex.cinema.domain.model.SeasonDetail

class LoadSeasonDetailUseCase(private val repository: TvRepository) {
    suspend operator fun invoke(tvId: Int, seasonNumber: Int): AppResult<SeasonDetail> =
        repository.fetchSeasonDetail(tvId, seasonNumber)

}

package app.usecase

import app.data.AppResult
import app.repository.TvRepository
import com.fentenex.cinema.domain.model.EpisodeDetail

class GetEpisodeDetailUseCase(private val repository: TvRepository) {
    /**
     * Returns the repository result for this episode unchanged, including errors.
     */
    suspend operator fun invoke(tvId: Int, seasonNumber: Int, episodeNumber: Int): AppResult<EpisodeDetail> =
        repository.fetchEpisodeDetail(tvId, seasonNumber, episodeNumber)
}

package app.search

import app.repository.TvRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.Genre

/**
 * Wraps a TvRepository.
 */
class ObserveHomeUseCase(
    private val repository: TvRepository
) {
    /** The TV genre list. */
    suspend operator fun invoke(): AppResult<List<Genre>> = repository.fetchTvGenres()
}

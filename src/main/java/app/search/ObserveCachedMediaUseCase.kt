package app.search

import app.repository.TvRepository
import app.data.AppResult
import com.fentenex.cinema.domain.model.DiscoverFilters
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult

/**
 * Wraps a TvRepository.
 */
class ObserveCachedMediaUseCase(
    private val repository: TvRepository
) {
    /** One discover page of the shows of a genre. */
    suspend operator fun invoke(genreId: Int, page: Int = 1): AppResult<PagedResult<Media>> =
        repository.discoverTvShows(DiscoverFilters(genreIds = listOf(genreId)), page)
}

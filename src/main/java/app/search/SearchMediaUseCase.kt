/*
 * Runs a media search by trimming the query and letting the filter pick one of four repository
 * searches. ALL returns the combined search as it is. The movie, show and people results have each
 * item wrapped into the matching SearchResult subtype, so callers get the same page type for every
 * filter.
 */
package app.search

import app.data.AppResult
import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.repository.SearchRepository
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.SearchFilter
import com.fentenex.cinema.domain.model.SearchResult

class SearchMediaUseCase(private val repository: SearchRepository) {
    suspend fun searchMedia(query: String, filter: SearchFilter, page: Int, includeAdult: Boolean): AppResult<PagedResult<SearchResult>> {
        val q = query.trim()
        // A blank query such as "   " trims to empty and returns an empty success page without
        // calling the repository.
        if (q.isEmpty()) return SuccessResult(PagedResult.empty())
        return when (filter) {
            // The combined search already yields SearchResult, so it needs no mapping.
            SearchFilter.ALL -> repository.searchMulti(q, page, includeAdult)
            SearchFilter.MOVIES -> repository.searchMovies(q, page, includeAdult)
                .mapSearchResult(SearchResult::MovieResult)
            SearchFilter.SHOWS -> repository.searchTvShows(q, page, includeAdult)
                .mapSearchResult(SearchResult::TvResult)
            SearchFilter.PEOPLE -> repository.searchPeople(q, page, includeAdult)
                .mapSearchResult(SearchResult::PersonResult)
        }
    }

    /**
     * Only a success page has each item wrapped by transform; errors and Idle are returned as they
     * are.
     */
    private fun <T : Any, R : Any> AppResult<PagedResult<T>>.mapSearchResult(transform: (T) -> R): AppResult<PagedResult<R>> = when (this) {
        is SuccessResult -> SuccessResult(data.map(transform))
        is ErrorResult -> this
        Idle -> Idle
    }

}

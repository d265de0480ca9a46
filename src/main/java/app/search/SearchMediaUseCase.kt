package app.search

import app.data.AppResult
import app.repository.CatalogRepository
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.Movie
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.Person
import com.fentenex.cinema.domain.model.SearchFilter
import com.fentenex.cinema.domain.model.TvShow

class SearchMediaUseCase(private val repository: CatalogRepository) {
    suspend operator fun invoke(query: String, filter: SearchFilter, page: Int, includeAdult: Boolean): AppResult<PagedResult<Media>> {
        // Whitespace is trimmed so "  " counts as empty and the trimmed text is what gets
        // searched.
        val q = query.trim()
        // An empty query succeeds with an empty page and never reaches the repository.
        if (q.isEmpty()) return AppResult.Success(PagedResult.empty())
        return when (filter) {
            // The combined search already yields Media, so it needs no mapping.
            SearchFilter.All -> repository.searchAllMedia(q, page, includeAdult)
            SearchFilter.Movies -> repository.searchMovies(q, page, includeAdult)
                .mapSearchResult(Movie::asMedia)
            SearchFilter.TvShows -> repository.searchTvShows(q, page, includeAdult)
                .mapSearchResult(TvShow::asMedia)
            SearchFilter.People -> repository.searchPeople(q, page, includeAdult)
                .mapSearchResult(Person::asMedia)
        }
    }

    /**
     * Converts only successful pages; errors and Idle pass through unchanged, just retyped.
     */
    private fun <T : Any, R : Any> AppResult<PagedResult<T>>.mapSearchResult(transform: (T) -> R): AppResult<PagedResult<R>> = when (this) {
        is AppResult.Success -> AppResult.Success(data.map(transform))
        is AppResult.Error -> this
        AppResult.Idle -> AppResult.Idle
    }

}

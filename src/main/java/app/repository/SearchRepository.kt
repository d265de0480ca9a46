package app.repository

import app.data.AppResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.PersonSummary
import com.fentenex.cinema.domain.model.SearchResult
import com.fentenex.cinema.domain.model.TimeWindow
import kotlinx.coroutines.flow.Flow

/** Text search on the catalogue API, today's trending titles and the search history. */
interface SearchRepository {
    /** Movies, shows and people in one list, most popular first within the page. */
    suspend fun searchMulti(query: String, page: Int, includeAdult: Boolean): AppResult<PagedResult<SearchResult>>

    suspend fun searchMovies(query: String, page: Int, includeAdult: Boolean): AppResult<PagedResult<Media>>

    suspend fun searchTvShows(query: String, page: Int, includeAdult: Boolean): AppResult<PagedResult<Media>>

    suspend fun searchPeople(query: String, page: Int, includeAdult: Boolean): AppResult<PagedResult<PersonSummary>>

    suspend fun trendingAll(page: Int, window: TimeWindow = TimeWindow.DAY): AppResult<PagedResult<Media>>

    /** Newest first. */
    fun observeRecentSearches(): Flow<List<String>>

    suspend fun saveRecentSearch(query: String)

    suspend fun removeRecentSearch(query: String)

    suspend fun clearRecentSearches()
}

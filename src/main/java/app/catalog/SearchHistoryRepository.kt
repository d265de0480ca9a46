/*
 * Keeps the recent search list in a local DAO and serves remote searches and trending lists. Each
 * remote call switches to the IO dispatcher and passes this repository to a helper in the same
 * package, which returns a Provider result. The two API fields are public, unlike the DAO and the
 * dispatchers.
 */
package app.catalog

import app.dao.RecentSearchDao
import app.data.DispatcherSet
import app.download.entity.RecentSearchEntity
import app.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.data.Provider
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PagedResult
import com.fentenex.cinema.domain.model.PersonSummary
import com.fentenex.cinema.domain.model.SearchResult
import com.fentenex.cinema.domain.model.TimeWindow
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi

class SearchHistoryRepository(
    val searchApi: SearchApi,
    val trendingApi: TrendingApi,
    private val recentSearchDao: RecentSearchDao,
    private val dispatchers: DispatcherSet,
) : SearchRepository {
    override suspend fun saveRecentSearch(query: String) {
        // Blank or whitespace-only queries are ignored and never stored.
        if (query.isBlank()) return
        // The timestamp is taken from the wall clock at save time.
        recentSearchDao.insert(RecentSearchEntity(query = query, searchedAt = System.currentTimeMillis()))
        // trim runs after every insert, so the DAO can bound the table each time a search is
        // saved.
        recentSearchDao.trim()
    }

    /**
     * Only the query strings are exposed, and the timestamps stay in the rows.
     */
    override fun observeRecentSearches(): Flow<List<String>> =
        recentSearchDao.observeRecent().map { rows -> rows.map { it.query } }

    override suspend fun removeRecentSearch(query: String) = recentSearchDao.delete(query)

    override suspend fun clearRecentSearches() = recentSearchDao.clearAll()

    override suspend fun searchMulti(query: String, page: Int, includeAdult: Boolean): Provider<PagedResult<SearchResult>> =
        withContext(dispatchers.io) { app.catalog.searchMulti(this@SearchHistoryRepository, query, page, includeAdult) }

    override suspend fun searchMovies(query: String, page: Int, includeAdult: Boolean): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { app.catalog.searchMovies(this@SearchHistoryRepository, query, page, includeAdult) }

    override suspend fun searchTvShows(query: String, page: Int, includeAdult: Boolean): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { SearchTvPageLambda(this@SearchHistoryRepository, query, page, includeAdult)() }

    override suspend fun searchPeople(query: String, page: Int, includeAdult: Boolean): Provider<PagedResult<PersonSummary>> =
        withContext(dispatchers.io) { app.catalog.searchPeople(this@SearchHistoryRepository, query, page, includeAdult) }

    override suspend fun trendingAll(page: Int, window: TimeWindow): Provider<PagedResult<Media>> =
        withContext(dispatchers.io) { app.catalog.trendingAll(this@SearchHistoryRepository, page, window) }
}

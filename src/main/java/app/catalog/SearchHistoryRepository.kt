package app.catalog

import app.dao.RecentSearchDao
import app.data.DispatcherSet
import app.download.entity.RecentSearchEntity
import app.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi

class SearchHistoryRepository(
    val searchApi: SearchApi,
    private val trendingApi: TrendingApi,
    private val recentSearchDao: RecentSearchDao,
    private val dispatchers: DispatcherSet,
) : SearchRepository {
    override suspend fun saveRecentSearch(query: String) {
        // Blank queries are never stored.
        if (query.isBlank()) return
        recentSearchDao.insert(RecentSearchEntity(query = query, searchedAt = System.currentTimeMillis()))
        // Trim runs after every insert, so the newest search is already present when the dao
        // prunes history.
        recentSearchDao.trim()
    }

    override fun observeRecentSearches(): Flow<List<String>> =
        recentSearchDao.observeRecent().map { rows -> rows.map { it.query } }

    override suspend fun removeRecentSearch(query: String) = recentSearchDao.delete(query)

    override suspend fun clearRecentSearches() = recentSearchDao.clearAll()
}

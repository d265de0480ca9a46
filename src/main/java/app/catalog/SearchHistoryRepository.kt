package app.catalog

import app.dao.RecentSearchDao
import app.data.DispatcherSet
import app.download.entity.RecentSearchEntity
import app.repository.TvRepository
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi

class SearchHistoryRepository(
    val searchApi: SearchApi,
    private val trendingApi: TrendingApi,
    private val recentSearchDao: RecentSearchDao,
    private val dispatchers: DispatcherSet,
) : TvRepository {
    override suspend fun saveRecentSearch(query: String) {
        // Blank queries are never stored.
        if (query.isBlank()) return
        recentSearchDao.insert(RecentSearchEntity(query = query, searchedAt = System.currentTimeMillis()))
        // Trim runs after every insert, so the newest search is already present when the dao
        // prunes history.
        recentSearchDao.trim()
    }

}

/*
 * Holds one immutable snapshot of the search screen: typed and submitted queries, filter, paged
 * results with totals, refresh, load-more and error state, recent searches and trending media.
 */
package app.search2

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.SearchFilter
import com.fentenex.cinema.domain.model.SearchResult

data class SearchUiState(
    val query: String,
    val submittedQuery: String,
    val filter: SearchFilter,
    val results: List<SearchResult>,
    val page: Int,
    val totalPages: Int,
    val totalResults: Int,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val error: ErrorReason?,
    val recentSearches: List<String>,
    val trending: List<Media>,
    val trendingLoading: Boolean,
)

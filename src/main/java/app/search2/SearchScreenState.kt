/*
 * Adds read-only aliases over SearchUiState for the screen. isLoading is true when any one of
 * refreshing, loading more or loading trending is true.
 */
package app.search2

import com.fentenex.cinema.domain.model.Media

/** Trending titles offered while the field is empty. */
val SearchUiState.suggestions: List<Media> get() = trending

/** A first page, a further page or the suggestions are loading. */
val SearchUiState.isLoading: Boolean get() = isRefreshing || isLoadingMore || trendingLoading

/** The query the shown results belong to. */
val SearchUiState.searchedQuery: String get() = submittedQuery

val SearchUiState.recentQueries: List<String> get() = recentSearches

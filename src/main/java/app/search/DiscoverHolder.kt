package app.search

import app.repository.SearchRepository

/**
 * Holds the search repository; clears the recent searches.
 */
class DiscoverHolder(val repository: SearchRepository) {
    suspend fun clearRecentSearches() = repository.clearRecentSearches()
}

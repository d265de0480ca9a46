/*
 * Passes one query string to the search repository to drop it from the recent searches.
 */
package app.search

import app.repository.SearchRepository

/** Removes one query from the recent searches. */
class RemoveRecentSearchUseCase(private val repository: SearchRepository) {
    suspend fun deleteRecentSearch(query: String) = repository.removeRecentSearch(query)
}

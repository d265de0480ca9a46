package app.search

import app.repository.SearchRepository

/**
 * Saves a query to the recent searches.
 */
class ObserveSettingsUseCase(
    private val repository: SearchRepository
) {
    suspend fun saveRecent(query: String) = repository.saveRecentSearch(query)
}

package app.repository

import kotlinx.coroutines.flow.Flow

/** Text search history; the searches themselves go to the catalogue API. */
interface SearchRepository {
    /** Newest first. */
    fun observeRecentSearches(): Flow<List<String>>

    suspend fun saveRecentSearch(query: String)

    suspend fun removeRecentSearch(query: String)

    suspend fun clearRecentSearches()
}

package app.search

import app.repository.WatchHistoryRepository

class SaveSearchQueryUseCase(
    private val repository: WatchHistoryRepository
) {
    suspend operator fun invoke(query: String) {
        // Saves the query exactly as given, with no trimming or empty check.
        repository.saveSearchQuery(query)
    }

}

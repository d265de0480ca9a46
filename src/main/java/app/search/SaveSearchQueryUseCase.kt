package app.search

import app.repository.WatchHistoryRepository

class SaveSearchQueryUseCase(
    private val repository: WatchHistoryRepository
) {
    suspend operator fun invoke(query: String) {
        // Marks the entry with this key as watched; an unknown key changes nothing.
        repository.findByKey(query)?.let { repository.upsert(it.copy(completed = true)) }
    }

}

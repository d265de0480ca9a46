package app.search

import app.repository.WatchHistoryRepository

/** Deletes one watch-progress entry by its key. */
class RemoveProgressUseCase(private val repository: WatchHistoryRepository) {
    suspend operator fun invoke(key: String) = repository.delete(key)

    suspend fun remove(key: String) = invoke(key)
}

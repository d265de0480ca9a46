package app.search

import app.repository.WatchHistoryRepository
import com.fentenex.cinema.domain.model.WatchProgress

class SaveWatchProgressUseCase(private val repository: WatchHistoryRepository) {
    suspend operator fun invoke(progress: WatchProgress) {
        // Counts as completed once at least 92% of the duration has been watched.
        val shouldMarkComplete = progress.durationMs > 0 &&
            (progress.positionMs.toFloat() / progress.durationMs.toFloat()) >= 0.92f
        // An already completed item stays completed even if the position moves back.
        repository.upsert(progress.copy(completed = progress.completed || shouldMarkComplete))
    }
}

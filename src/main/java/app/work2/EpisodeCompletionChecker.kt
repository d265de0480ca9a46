package app.work2

import app.catalog.ProgressRepository
import app.search.ObserveWatchHistoryUseCase
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.fentenex.cinema.domain.model.WatchProgress

class EpisodeCompletionChecker(
    private val context: Context,
    private val getProgress: ObserveWatchHistoryUseCase
) {
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Determines whether the specified episode is completed.
     *
     * @param showId The identifier of the show.
     * @param seasonNumber The season number of the episode.
     * @param episodeNumber The episode number of the episode.
     * @return `true` if the episode is completed, `false` otherwise.
     */
    suspend fun isEpisodeCompleted(showId: Int, seasonNumber: Int, episodeNumber: Int): Boolean {
        // Progress is looked up by the key built from show, season and episode.
        val episodeKey = WatchProgress.episodeKey(showId, seasonNumber, episodeNumber)
        val existingProgress = (getProgress.repository as ProgressRepository).findByKey(episodeKey)
        // No stored progress counts as not completed.
        return existingProgress?.completed == true
    }
}

package app.episodedetail

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import app.search.invoke

/**
 * Toggles the watched state of this episode: progress of an episode that is
 * already completed is removed, otherwise an entry covering the whole runtime
 * is saved as completed.
 */
internal suspend fun EpisodeDetailViewModel.saveWatchProgress() {
    val state = uiState.value
    val e = state.detail?.episode ?: return
    // A completed entry makes this call a toggle-off: progress is removed and nothing is saved.
    if (state.progress?.completed == true) {
        removeProgress(progressKey)
        return
    }
    val show = state.show
    // Falls back to 45 minutes when neither the episode nor the show has a runtime.
    val runtimeMinutes = e.runtime ?: show?.averageRuntime ?: 45
    // For example, a 45 minute runtime gives 45 * 60000 = 2,700,000 ms; Long math avoids Int
    // overflow.
    val totalMillis = runtimeMinutes.toLong() * 60_000L

    val progress = WatchProgress(
        key = progressKey,
        mediaId = route.tvId,
        mediaType = MediaType.TV,
        title = show?.name ?: state.showName,
        subtitle = "S${e.seasonNumber}:E${e.episodeNumber} ${e.name}".trim(),
        posterPath = show?.posterPath,
        backdropPath = show?.backdropPath,
        stillPath = e.stillPath,
        seasonNumber = e.seasonNumber,
        episodeNumber = e.episodeNumber,
        episodeId = e.id,
        positionMs = totalMillis,
        durationMs = totalMillis,
        lastWatchedAt = System.currentTimeMillis(),
        completed = true,
        // Number of episodes in the season, when known.
        totalEpisodesInSeason = state.siblings.size.takeIf { it > 0 }
    )
    saveProgress(progress)
}

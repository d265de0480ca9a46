/*
 * Turns a playback request, together with a position and a duration, into a WatchProgress and
 * hands it to the save use case. The request's progressKey both finds any stored entry and keys
 * the new one, so the lookup and the write address the same entry.
 */
package app.catalog

import app.repository.WatchHistoryRepository
import app.search.SaveWatchProgressUseCase
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.WatchProgress

/**
 * Saves the player's position for the request's title or episode, stamped now. An entry already
 * completed stays completed; [save] marks it completed from 92% of the duration.
 */
class SaveWatchProgress(
    private val repository: WatchHistoryRepository,
    private val save: SaveWatchProgressUseCase,
) {
    suspend operator fun invoke(request: PlaybackRequest, positionMs: Long, durationMs: Long) {
        val key = request.progressKey
        // The stored entry is read before the write. With no stored entry, completed starts false;
        // a stored completed flag is carried over whatever the new position is, so rewatching from
        // zero keeps it.
        save(
            WatchProgress(
                key = key,
                mediaId = request.mediaId,
                mediaType = request.mediaType,
                title = request.title,
                subtitle = request.subtitle,
                posterPath = request.posterPath,
                backdropPath = request.backdropPath,
                stillPath = request.stillPath,
                seasonNumber = request.seasonNumber,
                episodeNumber = request.episodeNumber,
                episodeId = request.episodeId,
                positionMs = positionMs,
                durationMs = durationMs,
                lastWatchedAt = System.currentTimeMillis(),
                completed = repository.findByKey(key)?.completed ?: false,
                totalEpisodesInSeason = request.totalEpisodesInSeason,
            )
        )
    }
}

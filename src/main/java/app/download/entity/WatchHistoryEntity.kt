/*
 * Holds one saved playback-progress record: position and duration in milliseconds, a completed
 * flag and the last-watched time. Season number, episode number, episode id and season episode
 * count are nullable. The record is turned into the domain WatchProgress type through its single
 * conversion method.
 */
package app.download.entity

import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress

data class WatchHistoryEntity(
    val key: String,
    val mediaId: Int,
    val mediaType: MediaType,
    val title: String,
    val subtitle: String,
    val posterPath: String?,
    val backdropPath: String?,
    val stillPath: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeId: Int?,
    val positionMs: Long,
    val durationMs: Long,
    val lastWatchedAt: Long,
    val completed: Boolean,
    val totalEpisodesInSeason: Int?,
) {
    /**
     * Copies every field one-to-one, by name, into WatchProgress, with no defaults or derived
     * values. A field added to either type must also be mapped here.
     */
    fun toWatchProgress(): WatchProgress = WatchProgress(
        key = key,
        mediaId = mediaId,
        mediaType = mediaType,
        title = title,
        subtitle = subtitle,
        posterPath = posterPath,
        backdropPath = backdropPath,
        stillPath = stillPath,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeId = episodeId,
        positionMs = positionMs,
        durationMs = durationMs,
        lastWatchedAt = lastWatchedAt,
        completed = completed,
        totalEpisodesInSeason = totalEpisodesInSeason,
    )
}

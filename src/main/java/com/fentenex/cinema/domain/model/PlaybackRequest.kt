/*
 * Holds what is needed to play one stream and derives its download and watch-progress keys,
 * picking episode keys only when the request is TV with both season and episode set.
 */
package com.fentenex.cinema.domain.model

/**
 * Everything needed to play a stream.
 */
data class PlaybackRequest(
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
    val imdbId: String?,
    val startPositionMs: Long,
    val totalEpisodesInSeason: Int?,
) {
    val isEpisode: Boolean get() = mediaType == MediaType.TV && seasonNumber != null && episodeNumber != null

    /**
     * The !! operators cannot throw here, since isEpisode has just checked both numbers for null.
     */
    val downloadId: String get() = if (isEpisode) {
        DownloadItem.episodeId(mediaId, seasonNumber!!, episodeNumber!!)
    } else {
        DownloadItem.movieId(mediaId)
    }

    val progressKey: String get() = if (isEpisode) {
        WatchProgress.episodeKey(mediaId, seasonNumber!!, episodeNumber!!)
    } else {
        WatchProgress.movieKey(mediaId)
    }
}

/*
 * Holds one download's stored metadata, file details and transfer state, and derives display
 * values from them: artwork choice, clamped progress, remaining bytes, and whether the download is
 * finished, an episode or an HLS stream. The companion builds the string ids for movie and episode
 * entries.
 */
package com.fentenex.cinema.domain.model

data class DownloadItem(
    val id: String,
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
    val overview: String,
    val runtimeMinutes: Int?,
    val releaseDate: String?,
    val voteAverage: Double,
    val sourceUrl: String?,
    val sourceLabel: String,
    val filePath: String?,
    val fileName: String,
    val mimeType: String,
    val quality: String,
    val status: DownloadStatus,
    val downloadedBytes: Long,
    val totalBytes: Long,
    val speedBytesPerSecond: Long,
    val errorMessage: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val completedAt: Long?,
    val workRequestId: String?
) {
    // Prefers the episode still, then the backdrop, then the poster.
    val artworkPath: String?
        get() = stillPath ?: backdropPath ?: posterPath
    /**
     * Returns 0 when the total is zero or negative; for example, 150 downloaded of 100 total
     * clamps to 1.0.
     */
    val progress: Float
        get() = if (totalBytes > 0L) 
            (downloadedBytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f) 
        else 0f
    /**
     * Truncates rather than rounds, so a progress of 0.999 shows 99.
     */
    val progressPercent: Int
        get() = (progress * 100).toInt()
    val remainingBytes: Long
        get() = (totalBytes - downloadedBytes).coerceAtLeast(0L)
    val isCompleted: Boolean
        get() = status == DownloadStatus.COMPLETED
    val isEpisode: Boolean
        get() = mediaType == MediaType.TV && seasonNumber != null && episodeNumber != null
    /**
     * A null source URL still counts as HLS if the MIME type matches.
     */
    val isHls: Boolean
        get() = sourceUrl?.contains(".m3u8", ignoreCase = true) == true ||
            mimeType.contains("mpegurl", ignoreCase = true)
    companion object {
        fun movieId(mediaId: Int): String = "movie_$mediaId"
        // For example, mediaId 42, season 1 and episode 3 gives tv_42_s1_e3.
        fun episodeId(mediaId: Int, seasonNumber: Int, episodeNumber: Int): String = "tv_${mediaId}_s${seasonNumber}_e$episodeNumber"
    }
}

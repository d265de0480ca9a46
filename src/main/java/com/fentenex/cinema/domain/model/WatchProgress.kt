/*
 * Records how far a movie or TV episode has been watched, and derives the watched fraction, the
 * remaining time and which artwork to show; companion helpers build the string keys that identify
 * each entry.
 */
package com.fentenex.cinema.domain.model

data class WatchProgress(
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
    val totalEpisodesInSeason: Int?
) {
    /**
     * Prefers the episode still, then the backdrop, then the poster.
     */
    val artworkPath: String?
        get() = stillPath ?: backdropPath ?: posterPath

    /**
     * A zero or negative duration gives 0; for example, 30000 of 120000 ms gives 0.25, and a
     * position past the end is capped at 1.
     */
    val progress: Float
        get() = if (durationMs > 0L) (positionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f) else 0f

    val remainingMs: Long
        get() = (durationMs - positionMs).coerceAtLeast(0L)

    val isEpisode: Boolean
        get() = mediaType == MediaType.TV && seasonNumber != null && episodeNumber != null

    companion object {
        fun movieKey(movieId: Int): String = "movie_$movieId"

        /**
         * For example, show 12, season 2, episode 5 gives "tv_12_s2_e5".
         */
        fun episodeKey(tvShowId: Int, seasonNumber: Int, episodeNumber: Int): String =
            "tv_${tvShowId}_s${seasonNumber}_e$episodeNumber"
    }
}

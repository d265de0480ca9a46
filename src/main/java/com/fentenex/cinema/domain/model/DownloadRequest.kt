/*
 * Carries everything needed to start downloading one title or episode, plus optional details of
 * the chosen source file, and derives the key that identifies the download.
 */
package com.fentenex.cinema.domain.model

data class DownloadRequest(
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
    val imdbId: String?,
    // Optional details of the selected source file.
    val quality: String? = null,
    val container: String? = null,
    val sourceUrl: String? = null,
    val sizeBytes: Long = 0L,
) {
    /**
     * Only a TV request carrying both season and episode numbers gets an episode key. A TV request
     * missing either number, like any other media type, falls back to the movie key built from
     * mediaId alone.
     */
    val downloadId: String
        get() = if (mediaType == MediaType.TV && seasonNumber != null && episodeNumber != null) {
            DownloadItem.episodeId(mediaId, seasonNumber, episodeNumber)
        } else {
            DownloadItem.movieId(mediaId)
        }
}

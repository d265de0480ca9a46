/*
 * Event asking the screen to open the progress view for a download.
 */
package app.episodedetail

internal data class OpenDownloadProgress(val downloadId: String) : EpisodeDetailEvent

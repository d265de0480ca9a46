/*
 * Sends an OpenDownloadProgress event carrying the download's id; it removes nothing itself.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.DownloadItem

internal suspend fun EpisodeViewModel.showDownloadRemoved(download: DownloadItem) {
    eventChannel.send(
        OpenDownloadProgress(
            downloadId = download.id,
        )
    )
}

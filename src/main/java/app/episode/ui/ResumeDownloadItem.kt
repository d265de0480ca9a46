/*
 * Passes the download item's id to resumeDownload.saveSession and does nothing else.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.DownloadItem

internal suspend fun EpisodeViewModel.resumeDownloadItem(download: DownloadItem) {
    resumeDownload.saveSession(download.id)
}

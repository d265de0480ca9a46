/*
 * Forwards the item's id to resumeDownload and returns once that call completes.
 */
package app.episodedetail

import com.fentenex.cinema.domain.model.DownloadItem

internal suspend fun EpisodeDetailViewModel.removeDownload(item: DownloadItem) {
    resumeDownload(item.id)
}

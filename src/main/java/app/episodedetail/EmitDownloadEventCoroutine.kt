/*
 * Sends an OpenDownloadProgress event carrying the item's id through the view model's events
 * channel.
 */
package app.episodedetail

import com.fentenex.cinema.domain.model.DownloadItem

internal suspend fun EpisodeDetailViewModel.emitDownloadEvent(item: DownloadItem) {

    events.send(
        EpisodeDetailEvent.OpenDownloadProgress(item.id)
    )

}

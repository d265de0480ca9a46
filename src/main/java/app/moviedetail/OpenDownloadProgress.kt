package app.moviedetail

import com.fentenex.cinema.domain.model.DownloadItem

/**
 * Navigation is left to the screen through a one-off event carrying the download id.
 */
private suspend fun MovieDetailViewModel.openDownloadProgress(item: DownloadItem) {
    _events.send(MovieDetailEvent.OpenDownloadProgress(item.id))
}

/*
 * Emits an OpenDownloadProgress event that holds only the given download's id.
 */
package app.moviedetail

import com.fentenex.cinema.domain.model.DownloadItem

data class OpenDownloadProgress(val downloadId: String) : MovieDetailDoubleTapAction

private suspend fun MovieDetailViewModel.openDownloadProgress(item: DownloadItem) {
    _events.send(OpenDownloadProgress(item.id))
}

/*
 * Hands the download's id to saveSession; state and events are untouched.
 */
package app.moviedetail

import com.fentenex.cinema.domain.model.DownloadItem

private suspend fun MovieDetailViewModel.resumeDownload(item: DownloadItem) {
    resumeDownloadUseCase.saveSession(item.id)
}

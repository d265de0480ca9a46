/*
 * Passes the download item's id to saveSession on resumeDownload and does nothing else.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.DownloadItem

class DeleteDownloadCoroutine(private val viewModel: TvDetailViewModel, private val item: DownloadItem, ) {
    suspend fun run(): Unit {
        viewModel.resumeDownload.saveSession(item.id)
    }
}

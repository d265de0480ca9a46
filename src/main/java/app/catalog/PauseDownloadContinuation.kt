/*
 * Pauses one download by id: requests a pause, cancels its scheduled work, sets the row to PAUSED,
 * then emits the updated row if it still exists.
 */
package app.catalog

import app.download.DownloadState
import com.fentenex.cinema.domain.model.DownloadStatus

class PauseDownloadContinuation(
    private val manager: DownloadRepositoryImpl,
    private val downloadId: String
) {

    suspend operator fun invoke() {
        manager.controlRegistry.request(downloadId, DownloadState.PAUSE)
        manager.scheduler.cancelDownload(downloadId)
        manager.downloadDao.updateStatus(downloadId, DownloadStatus.PAUSED)
        manager.downloadDao.findById(downloadId)?.let { manager.downloadEvents.emit(it.toDownloadItem()) }
    }
}

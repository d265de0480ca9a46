package app.catalog

import com.fentenex.cinema.domain.model.DownloadStatus

class PauseDownloadContinuation(
    private val manager: DownloadRepositoryImpl,
    private val downloadId: String
) {

    suspend operator fun invoke() {
        // The pause flag is set before the work is cancelled, so the running job can tell a pause
        // from a failure.
        manager.downloadStates.setPause(downloadId)
        manager.workScheduler.cancel(downloadId)
        manager.dao.updateStatus(downloadId, DownloadStatus.PAUSED)
        manager.dao.getById(downloadId)?.let { manager.downloadEvents.emit(it.toDownloadItem()) }
    }
}

/*
 * For every stored download, requests a pause and cancels its scheduled work, then marks all rows
 * paused with one shared timestamp.
 */
package app.catalog

import app.download.DownloadState

class PauseAllDownloadsContinuation(
    private val manager: DownloadRepositoryImpl
) {

    suspend operator fun invoke() {
        manager.downloadDao.getAll().forEach { entity ->
            manager.controlRegistry.request(entity.id, DownloadState.PAUSE)
            manager.scheduler.cancelDownload(entity.id)
        }
        manager.downloadDao.pauseAll(System.currentTimeMillis())
    }
}

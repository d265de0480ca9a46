/*
 * Requeues every resumable download in one pass: it first resets interrupted rows using a single
 * timestamp, then clears each download's control mark, enqueues work with the Wi-Fi-only setting,
 * and stores the returned work id.
 */
package app.catalog

import com.fentenex.cinema.data.download.DownloadForegroundService

class RequeueAllDownloadsJob(
    private val repository: DownloadRepositoryImpl,
) {
    suspend operator fun invoke() {
        val now = System.currentTimeMillis()
        repository.downloadDao.resetInterrupted(now)

        // Settings are loaded once and applied to every download in the loop.
        val settings = repository.settingsRepository.loadUserSettings()
        repository.downloadDao.getResumableDownloads().forEach { download ->
            repository.controlRegistry.markNone(download.id)
            val workId = repository.scheduler.enqueueDownload(
                downloadId = download.id,
                wifiOnly = settings.network.wifiOnlyDownloads,
            ).toString()
            repository.downloadDao.updateWorkId(download.id, workId)
        }
        // The service is started once after the loop, even when no rows were resumable.
        DownloadForegroundService.start(repository.context)
    }
}

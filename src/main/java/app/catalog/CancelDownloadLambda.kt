/*
 * Removes one download for good: it stops the download if it is still active, then deletes its
 * files, rows, episode metadata and notification, and drops the offline media record when no
 * completed download of that media remains.
 */
package app.catalog

import app.download.DownloadState

class CancelDownloadLambda(
    private val container: DownloadRepositoryImpl,
    private val downloadId: String,
) {
    suspend operator fun invoke() {
        val entity = container.downloadDao.findById(downloadId)
        // Only a missing or terminal download skips the stop signal, while the cleanup below runs
        // even when no row exists, so a stale id is still purged.
        if (entity != null && !entity.status.isTerminal()) {
            container.controlRegistry.request(downloadId, DownloadState.CANCEL)
            container.scheduler.cancelDownload(downloadId)
        }
        container.fileManager.deleteDownloadFiles(entity?.filePath, downloadId)
        container.downloadDao.deleteById(downloadId)
        container.episodeMetadataDao.deleteByDownloadId(downloadId)
        container.notifications.cancelNotification(downloadId)
        entity?.let { download ->
            // Drop the offline media record once no completed download of it remains
            if (container.downloadDao.countCompletedForMediaAndType(download.mediaId, download.mediaType).isEmpty()) {
                container.offlineMediaDao.delete(download.mediaId, download.mediaType)
            }
        }
    }
}

/*
 * Writes a download's byte progress to the database at most once a second, then reloads the row to
 * refresh the progress notification, when the user has it enabled, and the worker's progress data.
 */
package app.download

import androidx.work.workDataOf
import com.fentenex.cinema.data.download.DownloadWorker
import com.fentenex.cinema.domain.model.UserSettings

class ProgressReporter(
    val worker: DownloadWorker,
    val downloadId: String,
    private val settings: UserSettings
) {
    suspend fun reportProgress(progress: DownloadProgressUpdate) {
        val now = System.currentTimeMillis()
        // Throttle to one update per second unless the download has reached its known total
        if (progress.totalBytes <= 0 || progress.downloadedBytes < progress.totalBytes) {
            if (now - worker.lastProgressUpdate < 1000L) {
                return
            }
        }
        // The throttle time is stored on the worker, so everything reporting for that worker
        // shares it.
        worker.lastProgressUpdate = now
        val updatedAt = System.currentTimeMillis()
        worker.dao.updateProgress(downloadId, progress.downloadedBytes, progress.totalBytes, progress.speedBytesPerSecond, updatedAt)
        // The row is reread so the notification and percent use the stored values; a missing row
        // skips both.
        val entity = worker.dao.findById(downloadId)
        if (entity != null) {
            if (settings.notifications.downloadProgress) {
                worker.notifier.showProgressNotification(entity.toDownloadItem())
            }
            worker.setProgressAsync(workDataOf("progress" to entity.toDownloadItem().progressPercent, "speed" to progress.speedBytesPerSecond))
        }
    }
}

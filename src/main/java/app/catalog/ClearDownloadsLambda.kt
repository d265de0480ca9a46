/*
 * Wipes every download in one pass: it signals cancellation to each stored download, cancels all
 * work tagged for downloads, deletes files, empties the three tables, clears notifications and
 * stops the foreground service.
 */
package app.catalog

import android.content.Intent
import androidx.work.WorkManager
import app.download.DownloadState
import com.fentenex.cinema.data.download.DownloadForegroundService

class ClearDownloadsLambda(
    private val container: DownloadRepositoryImpl,
) {
    suspend operator fun invoke() {
        container.downloadDao.getAll().forEach { entity ->
            container.controlRegistry.request(entity.id, DownloadState.CANCEL)
        }
        WorkManager.getInstance(container.scheduler.appContext).cancelAllWorkByTag("scena_download")
        container.fileManager.getDownloadDirectories().forEach { dir ->
            dir.listFiles()?.forEach { if (it.name != ".nomedia") it.deleteRecursively() }
        }
        container.downloadDao.clearAll()
        container.episodeMetadataDao.clearAll()
        container.offlineMediaDao.deleteAll()
        container.notifications.cancelAllNotifications()
        // runCatching swallows any failure from stopService, so clearing still completes.
        container.context.runCatching { stopService(Intent(this, DownloadForegroundService::class.java)) }
    }
}

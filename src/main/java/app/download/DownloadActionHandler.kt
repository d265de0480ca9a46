/*
 * Turns a notification broadcast into a repository call for one download: cancel and pause map
 * directly, resume and retry both restart it, and any other action does nothing.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Intent
import com.fentenex.cinema.data.download.DownloadActionReceiver

class DownloadActionHandler(
    private val receiver: DownloadActionReceiver,
    private val intent: Intent,
    private val downloadId: String,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun handle() {
        try {
            when (intent.action) {
                "com.fentenex.cinema.action.DOWNLOAD_CANCEL" -> receiver.downloadRepository.cancelDownload(downloadId)
                "com.fentenex.cinema.action.DOWNLOAD_PAUSE" -> receiver.downloadRepository.pauseDownload(downloadId)
                "com.fentenex.cinema.action.DOWNLOAD_RESUME" -> receiver.downloadRepository.restartDownload(downloadId)
                "com.fentenex.cinema.action.DOWNLOAD_RETRY" -> receiver.downloadRepository.restartDownload(downloadId)
            }
        } finally {
            // Finishing in finally ends the asynchronous broadcast even when the repository call
            // throws.
            pendingResult.finish()
        }
    }
}

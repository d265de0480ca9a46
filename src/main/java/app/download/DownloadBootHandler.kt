/*
 * Asks the repository to resume all downloads, then finishes the pending broadcast even if that
 * call throws.
 */
package app.download

import android.content.BroadcastReceiver
import com.fentenex.cinema.data.download.DownloadBootReceiver

class DownloadBootHandler(
    private val receiver: DownloadBootReceiver,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend fun handle() {
        try {
            receiver.downloadRepository.resumeAllDownloads()
        } finally {
            pendingResult.finish()
        }
    }
}

/*
 * Reacts to one active-download count: at zero it leaves foreground and stops the service;
 * otherwise it reposts the group summary with the new count under the fixed id 3999, replacing the
 * previous one.
 */
package app.download

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import com.fentenex.cinema.data.download.DownloadForegroundService
import kotlinx.coroutines.CoroutineScope

class ForegroundNotificationJob(
    val count: Int,
    val service: DownloadForegroundService,
    val scope: CoroutineScope
) {
    fun run() {
        // Zero or any negative count is treated as idle.
        if (count <= 0) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            service.stopSelf()
        } else {
            runCatching {
                val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notifications = service.notifications
                manager.notify(3999, notifications.buildSummaryNotification(count))
            }
        }
    }
}

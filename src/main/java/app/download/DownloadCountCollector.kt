package app.download

import com.fentenex.cinema.data.download.DownloadForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DownloadCountCollector(
    val service: DownloadForegroundService,
    val scope: CoroutineScope
) {
    /**
     * collectLatest drops a pending update when a newer count arrives, so only the latest count is
     * posted. This suspends for as long as the flow is active.
     */
    suspend fun collect() {
        // Counts downloads that are queued, resolving, downloading or waiting for Wi-Fi
        service.downloadDao.activeCount().collectLatest { count ->
            ForegroundNotificationJob(count, service, scope).run()
        }
    }
}

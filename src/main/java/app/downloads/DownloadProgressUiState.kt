/*
 * Holds the state of one download's progress screen, including a derived average speed over its
 * speed samples.
 */
package app.downloads

import app.downloads.SpeedSample
import com.fentenex.cinema.domain.model.DownloadItem

data class DownloadProgressUiState(
    val item: DownloadItem?,
    val isLoading: Boolean,
    val notFound: Boolean,
    val speedHistory: List<SpeedSample>,
    val wifiOnly: Boolean,
    val showDeleteDialog: Boolean,
    val showCancelDialog: Boolean,
    val elapsedMs: Long,
) {
    /**
     * This is an integer mean: samples 100 and 151 give 251 / 2 = 125. An empty history returns 0
     * instead of dividing by zero.
     */
    val averageSpeed: Long
        get() = if (speedHistory.isEmpty()) 0L else speedHistory.sumOf { it.bytesPerSecond } / speedHistory.size
}

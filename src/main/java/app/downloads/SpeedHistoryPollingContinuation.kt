/*
 * Ticks once per second while its scope is active, refreshing elapsedMs for a download that has
 * not reached a terminal status.
 */
package app.downloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.SpeedHistoryPollingContinuation(viewModel: DownloadProgressViewModel) {
    while (isActive) {
        val currentItem = viewModel._uiState.value.item
        // A null or terminal item skips the update, but polling continues. createdAt 10,000 ms
        // before now gives elapsedMs 10000.
        if (currentItem != null && !currentItem.status.isTerminal()) {
            viewModel._uiState.update {
                it.copy(elapsedMs = System.currentTimeMillis() - currentItem.createdAt)
            }
        }
        // isActive is checked on each pass and delay is cancellable, so cancelling the scope ends
        // the loop.
        delay(1000L)
    }
}

/*
 * Immutable snapshot of the watch-history screen; HistoryViewModel replaces it as a whole by copy
 * whenever data, tab or dialogs change.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchProgress

data class ContinueWatchingUiState(
    val inProgress: List<WatchProgress>,
    val history: List<WatchProgress>,
    val tab: LibraryTab,
    val isLoading: Boolean,
    val pendingRemove: WatchProgress?,
    val showClearDialog: Boolean
)

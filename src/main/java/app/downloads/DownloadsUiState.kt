/*
 * Immutable state for the downloads screen: raw items, storage, sort and filter choices, dialog
 * and sheet flags, and the pending delete targets. Getters derive an active list and a filtered,
 * sorted completed list from items.
 */
package app.downloads

import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.StorageInfo

/**
 * Snapshot of the downloads screen; the list getters below are recomputed from items on every read,
 * so nothing derived is cached.
 */
data class DownloadsUiState(
    val items: List<DownloadItem>,
    val storage: StorageInfo,
    val sort: DownloadSort,
    val filter: DownloadFilter,
    val isLoading: Boolean,
    val isOnline: Boolean,
    val wifiOnly: Boolean,
    val showSortSheet: Boolean,
    val itemToDelete: DownloadItem?,
    val showToDelete: ShowGroup?,
    val showDeleteAllDialog: Boolean,
    val expandedShows: Set<String>,
    val showFilterSheet: Boolean = false,
    val showWifiDialog: Boolean = false,
) {
    // Downloads still in progress, plus failed ones so they can be retried.
    val visibleItems: List<DownloadItem>
        get() {
            // FAILED is kept even if its status counts as terminal.
            val active = items.filter { !it.status.isTerminal || it.status == DownloadStatus.FAILED }
            return active.sortedWith(DownloadComparator(0))
        }

    /**
     * Ignores the filter, and is zero when nothing is completed.
     */
    val completedBytes: Long
        get() = items.filter { it.isCompleted }.sumOf { it.totalBytes }

    val filteredCompleted: List<DownloadItem>
        get() {
            val completed = items.filter { it.isCompleted }
            // The filter runs before the sort, so sorting only sees matching items.
            val filtered = when (filter) {
                DownloadFilter.ALL -> completed
                DownloadFilter.MOVIES -> completed.filter { !it.isEpisode }
                DownloadFilter.EPISODES -> completed.filter { it.isEpisode }
            }
            return when (sort) {
                DownloadSort.RECENT -> filtered.sortedWith(DownloadComparator(1))
                // Largest first, then newest by createdAt, then by id; for example, two 500-byte
                // items created at 10 and 20 list the one created at 20 first.
                DownloadSort.LARGEST -> filtered.sortedWith(compareBy<DownloadItem>({ -it.totalBytes }, { -it.createdAt }, { it.id }))
                DownloadSort.TITLE -> filtered.sortedBy { it.title }
            }
        }
}

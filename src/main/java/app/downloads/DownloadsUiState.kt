package app.downloads

import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.StorageInfo

/**
 * Snapshot of the downloads screen; the list getters below are recomputed from all on every read,
 * so nothing derived is cached.
 */
data class DownloadsUiState(
    val all: List<DownloadItem>,
    val storage: StorageInfo,
    val sort: TvDetailState2,
    val filter: ResetDialogVisibility,
    val isLoading: Boolean,
    val isOnline: Boolean,
    val wifiOnly: Boolean,
    val showSortSheet: Boolean,
    val pendingDelete: DownloadItem?,
    val pendingDeleteGroup: ShowGroup?,
    val showDeleteAll: Boolean,
    val expandedShows: Set<String>
) {
    // Downloads still in progress, plus failed ones so they can be retried.
    val visibleItems: List<DownloadItem>
        get() {
            val active = all.filter { !it.status.isTerminal || it.status == DownloadStatus.FAILED }
            return active.sortedWith(DownloadComparator.STATUS_COMPARATOR)
        }

    /**
     * Sums totalBytes of completed items only; in-progress and failed downloads do not count
     * toward used space.
     */
    val completedBytes: Long
        get() = all.filter { it.isCompleted }.sumOf { it.totalBytes }

    val filteredCompleted: List<DownloadItem>
        get() {
            val completed = all.filter { it.isCompleted }
            // Filter runs before sort, so the sort only orders the subset the tab shows.
            val filtered = when (filter) {
                ResetDialogVisibility.ALL -> completed
                ResetDialogVisibility.MOVIES -> completed.filter { !it.isEpisode }
                ResetDialogVisibility.TV -> completed.filter { it.isEpisode }
            }
            return when (sort) {
                TvDetailState2.EPISODE -> filtered.sortedWith(DownloadComparator.NEWEST_FIRST)
                // Negated keys give descending size, then newest first; id breaks remaining ties
                // so equal items keep a stable order.
                TvDetailState2.LARGEST -> filtered.sortedWith(compareBy<DownloadItem>({ -it.totalBytes }, { -it.createdAtMs }, { it.id }))
                TvDetailState2.SEASON -> filtered.sortedBy { it.title }
            }
        }
}

/*
 * Checks, without Android, how DownloadsUiState splits and orders its rows for a fixed set of six
 * downloads with distinct sizes and update times. Active and failed rows are kept apart from
 * completed ones. Sort and filter apply only to the completed rows, and completedBytes totals the
 * completed sizes.
 */
package app.downloads

import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.StorageInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadsUiStateTest {
    /**
     * An episode row becomes a TV item with season 1, episode 2. The completion time is set only
     * for COMPLETED rows, and the update time doubles as the creation time.
     */
    private fun item(id: String, status: DownloadStatus, bytes: Long, updated: Long, episode: Boolean = false) = DownloadItem(
        id, 1, if (episode) MediaType.TV else MediaType.MOVIE, "T$id", "", null, null, null,
        if (episode) 1 else null, if (episode) 2 else null, null, "", null, null, 0.0, null, "", null, "f", "video/mp4", "720p",
        status, bytes, bytes, 0L, null, updated, updated, if (status == DownloadStatus.COMPLETED) updated else null, null,
    )

    /**
     * Only the items, sort and filter vary. Every other field of the state stays fixed.
     */
    private fun state(items: List<DownloadItem>, sort: DownloadSort, filter: DownloadFilter) = DownloadsUiState(
        items, StorageInfo.Empty, sort, filter, false, true, true, false, null, null, false, emptySet(),
    )

    @Test
    fun theListKeepsActiveAndFailedDownloadsApartFromTheFilteredSortedCompletedOnes() {
        val items = listOf(
            item("a", DownloadStatus.COMPLETED, 10, 1), item("b", DownloadStatus.COMPLETED, 30, 2, episode = true),
            item("c", DownloadStatus.COMPLETED, 20, 3), item("d", DownloadStatus.FAILED, 5, 4),
            item("e", DownloadStatus.DOWNLOADING, 5, 5), item("f", DownloadStatus.CANCELLED, 5, 6),
        )
        // Only e (DOWNLOADING, updated at 5) and d (FAILED, updated at 4) appear, with e first.
        // Completed rows are excluded, and the CANCELLED row f appears in none of the lists.
        assertEquals(listOf("e", "d"), state(items, DownloadSort.RECENT, DownloadFilter.ALL).visibleItems.map { it.id })
        // Sorted by recency: c (3), b (2), a (1).
        assertEquals(listOf("c", "b", "a"), state(items, DownloadSort.RECENT, DownloadFilter.ALL).filteredCompleted.map { it.id })
        // The movie filter drops the episode b, and the largest sort orders c (20) before a (10).
        assertEquals(listOf("c", "a"), state(items, DownloadSort.LARGEST, DownloadFilter.MOVIES).filteredCompleted.map { it.id })
        assertEquals(listOf("b"), state(items, DownloadSort.TITLE, DownloadFilter.EPISODES).filteredCompleted.map { it.id })
        // 10 + 30 + 20 = 60: only completed rows count, whatever the filter.
        assertEquals(60L, state(items, DownloadSort.RECENT, DownloadFilter.ALL).completedBytes)
    }
}

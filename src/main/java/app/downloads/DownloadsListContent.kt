/*
 * Builds the downloads list as a function that adds items to a LazyColumn, with [uiState] read
 * again on each call. The top bar comes first. An active block follows only while visibleItems has
 * entries: a header, one row per entry drawn by ContentRowRenderer, then a divider. Then comes a
 * completed block while any item is completed. Its non-episode rows come first, followed by one
 * collapsible group per show. Clicks go to [onPersonClick] or [onDownloadClick], and the rows and
 * headers get the view model.
 */
package app.downloads

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.profile.ContentRowRenderer
import app.library.CompletedDownloadRow
import app.theme.ScenaDimens
import com.fentenex.cinema.domain.model.DownloadItem
import downloads.ActiveDownloadsHeader
import downloads.CompletedDownloadsHeader
import downloads.DownloadsTopBar
import downloads.SectionDivider
import downloads.ShowGroupHeader

/**
 * The downloads list: mode 1 of actordetail.ActorDetailListContent, moved here with its lines as
 * written (mode 0, the actor detail list, stays there).
 */
internal class DownloadsListContent(
    private val payload: () -> Unit,
    private val uiState: State<DownloadsUiState>,
    private val onPersonClick: (Any) -> Unit,
    private val viewModel: DownloadProgressViewModel2,
    private val detailDimens: ScenaDimens,
    private val onDownloadClick: (Any) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Reads uiState.value at each step, so the items match the state at the moment the list's
     * content builder runs.
     */
    override fun invoke(LazyColumn: LazyListScope) {
            val onBack = payload as () -> Unit
            val downloadsState = viewModel as DownloadProgressViewModel2
            LazyColumn.item {
                DownloadsTopBar(onBack, uiState)
            }
            // An empty visibleItems leaves out the active header and divider as well as the rows.
            if (!(uiState.value as DownloadsUiState).visibleItems.isEmpty()) {
                LazyColumn.item {
                    ActiveDownloadsHeader(uiState)
                }
                val completed = (uiState.value as DownloadsUiState).visibleItems
                // Keys are the download ids. Compose needs every key in the list to be unique, so
                // the same id must not also appear among the completed rows below.
                LazyColumn.items(completed.size, key = { index -> completed[index].id }) { index ->
                    ContentRowRenderer(completed, onPersonClick, downloadsState, uiState, 1)(this, index)
                }
                LazyColumn.item {
                    SectionDivider(detailDimens)
                }
            }
            // Checks the unfiltered items, while the rows below come from filteredCompleted. The
            // header therefore stays when the current filter hides every completed download.
            if ((uiState.value as DownloadsUiState).items.any { download -> download.isCompleted }) {
                LazyColumn.item {
                    CompletedDownloadsHeader(detailDimens, uiState, downloadsState)
                }
                // Movies and other non-episodes are listed before any show group, in
                // filteredCompleted order.
                val nonEpisodes = (uiState.value as DownloadsUiState).filteredCompleted
                    .filter { download -> !download.isEpisode }
                LazyColumn.items(nonEpisodes, key = { download -> download.id }) { download ->
                    CompletedDownloadRow(download, onDownloadClick, downloadsState)
                }
                // Grouping by mediaId keeps the order in which each show first appears. The
                // group's title and poster come from that show's first episode. Episodes are
                // sorted by season, then by episode, so S2E1, S1E3, S1E1 become S1E1, S1E3, S2E1.
                val episodeGroups = (uiState.value as DownloadsUiState).filteredCompleted
                    .filter { download -> download.isEpisode }
                    .groupBy { download -> download.mediaId }
                    .map { entry ->
                        ShowGroup(
                            entry.value.first().title,
                            entry.value.first().posterPath,
                            entry.value.sortedWith(
                                compareBy<DownloadItem>(
                                    { download -> download.seasonNumber },
                                    { download -> download.episodeNumber },
                                ),
                            ),
                        )
                    }
                episodeGroups.forEach { showGroup ->
                    LazyColumn.item(key = showGroup.groupKey) {
                        ShowGroupHeader(showGroup, downloadsState, uiState)
                    }
                    // Episode rows are emitted only while the show's group key is in expandedShows;
                    // the header stays visible either way.
                    if ((uiState.value as DownloadsUiState).expandedShows.contains(showGroup.groupKey)) {
                        val episodeRows = showGroup.episodes
                        LazyColumn.items(episodeRows, key = { download -> download.id }) { download ->
                            CompletedDownloadRow(
                                download,
                                onDownloadClick,
                                downloadsState,
                            )
                        }
                    }
                }
            }
        return Unit
    }
}

package app.browse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.RectangleShape
import app.common.MediaItemCard
import app.download2.MediaSectionContent
import androidx.compose.foundation.lazy.grid.items
import app.components.BackTopBar
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.SelectableChip
import app.download2.MediaItemContent
import app.ui.detail.FilterOptionChips
import app.download2.PagedMediaState
import ui.shows.ShowsTabItem
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.EmptyState
import components.ErrorState
import components.FullPageLoader
import components.MediaCard

/**
 * The shared body of the browse lists (trending, popular, top rated, now playing, upcoming,
 * category, genre): a top bar with back and the grid/list switch, optional chips, and the paged
 * titles.
 */
@Composable
fun MediaListScreen(
    title: String,
    subtitle: String?,
    paged: PagedMediaState,
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    filterOptions: List<FilterOption> = emptyList(),
    selectedFilter: Any? = null,
    onFilterSelected: (FilterOption) -> Unit = {},
    showRank: Boolean = false,
    compact: Boolean,
    showRatings: Boolean,
    onToggleLayout: (() -> Unit)? = null,
    isGridLayout: Boolean = false,
    header: @Composable () -> Unit = {},
) {
    val dimens = LocalDimens.current
    val gridState = rememberLazyGridState()
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)) {
        BackTopBar(title, onBack) {
            if (onToggleLayout != null) {
                IconButton(onClick = onToggleLayout) {
                    Icon(
                        if (isGridLayout) Icons.AutoMirrored.Filled.List else Icons.Filled.Menu,
                        contentDescription = null,
                    )
                }
            }
        }
        // Blank subtitles are hidden, the same as null.
        val shownSubtitle = if (subtitle.isNullOrBlank()) null else subtitle
        if (shownSubtitle != null) {
            Text(
                shownSubtitle,
                modifier = Modifier.padding(horizontal = dimens.screenPadding),
                color = LocalScenaExtendedColors.current.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (filterOptions.isNotEmpty()) {
            Row(
                Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
            ) {
                // A chip is selected when its value equals selectedFilter (DetailScreenLambda's filter chips).
                FilterOptionChips(selectedFilter, filterOptions.map { it.value to it.label }) { value ->
                    onFilterSelected(filterOptions.first { it.value == value })
                }
            }
        }
        header()
        PagedMediaGrid(
            paged,
            onMediaClick,
            onLoadMore,
            onRetry,
            state = gridState,
            contentPadding = PaddingValues(
                dimens.screenPadding,
                dimens.spacingSmall,
                dimens.screenPadding,
                dimens.bottomPadding,
            ),
            showRank = showRank,
            compact = compact,
            showRatings = showRatings,
            emptyTitle = stringResource(R.string.empty_list_title),
            emptyMessage = stringResource(R.string.empty_list_message),
            isGridLayout = isGridLayout || onToggleLayout == null,
        )
    }
}


/**
 * Poster grid (or, with [isGridLayout] off, a list of rows) of a paged list: spinner on the first load, error with retry when nothing is shown,
 * empty message, and a footer that loads the next page or offers retry after a failed page.
 */
@Composable
fun PagedMediaGrid(
    paged: PagedMediaState,
    onMediaClick: (Media) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    state: LazyGridState = rememberLazyGridState(),
    showRank: Boolean = false,
    compact: Boolean = false,
    showRatings: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
    emptyTitle: String = stringResource(R.string.browse_empty_title),
    emptyMessage: String = stringResource(R.string.browse_empty_message),
    isGridLayout: Boolean = true,
) {
    when {
        // The first load shows placeholder cells (rows in the list layout) where titles will be.
        paged.isLoading && paged.items.isEmpty() -> {
            val dimens = LocalDimens.current
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (isGridLayout) 3 else 1),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false,
            ) {
                items(12) { MediaSectionContent(if (isGridLayout) 0 else 1, dimens).Content() }
            }
        }
        paged.error != null && paged.items.isEmpty() -> ErrorState(paged.error, onRetry)
        paged.items.isEmpty() -> EmptyState(
            Icons.Filled.Movie,
            emptyTitle,
            emptyMessage,
        )
        else -> {
            // The next page is asked for when the last rows come into view.
            val nearEnd by remember(state) {
                derivedStateOf {
                    val last = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    last >= state.layoutInfo.totalItemsCount - 6
                }
            }
            LaunchedEffect(nearEnd, paged.items.size) {
                if (nearEnd && paged.hasMorePages && !paged.isLoadingMore && paged.loadMoreError == null) onLoadMore()
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (isGridLayout) 3 else 1),
                state = state,
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                itemsIndexed(paged.items, key = { _, m -> "${m.mediaType}_${m.id}" }) { index, media ->
                    // The list shows one row per title: rank, poster, year, rating and overview.
                    // The grid's card is the first commit's item (rank when ranked); the appearance
                    // settings that hide titles or ratings draw the card without them.
                    if (isGridLayout && !compact && showRatings) MediaItemContent(paged, showRank, onMediaClick, false, true).Content(index)
                    else if (isGridLayout) MediaCard(media, onMediaClick, showTitle = !compact, showRating = showRatings, rank = index + 1, showRank = showRank)
                    else MediaItemCard(index + 1, media, null) { onMediaClick(media) }
                }
                // The next page loads under a placeholder row; a failed page offers a retry row.
                if (paged.isLoadingMore) {
                    item(span = { GridItemSpan(maxLineSpan) }) { LoadingItemContent(0) }
                } else if (paged.loadMoreError != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) { ShowsTabItem(0, onLoadMore).invoke(this) }
                }
            }
        }
    }
}

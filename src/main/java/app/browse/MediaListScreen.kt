package app.browse

import androidx.compose.foundation.layout.Arrangement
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
import app.download2.PagedMediaState
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.EmptyState
import components.ErrorState
import components.FullPageLoader
import components.MediaCard

/**
 * The shared body of the browse lists (trending, popular, top rated, now playing, upcoming,
 * category, genre): a top bar with back, optional chips, and a paged poster grid.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    header: @Composable () -> Unit = {},
) {
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = {
                Column {
                    Text(title)
                    // Blank subtitles are hidden, the same as null.
                    if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.a11y_back))
                }
            },
        )
        if (filterOptions.isNotEmpty()) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in filterOptions) {
                    SelectableChip(option.label, option.value == selectedFilter, { onFilterSelected(option) })
                }
            }
        }
        header()
        PagedMediaGrid(paged, onMediaClick, onLoadMore, onRetry, showRank = showRank, compact = compact, showRatings = showRatings)
    }
}

/**
 * Poster grid of a paged list: spinner on the first load, error with retry when nothing is shown,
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
) {
    when {
        paged.isLoading && paged.items.isEmpty() -> FullPageLoader()
        paged.error != null && paged.items.isEmpty() -> ErrorState(paged.error, onRetry)
        paged.items.isEmpty() -> EmptyState(
            Icons.Filled.Movie,
            stringResource(R.string.browse_empty_title),
            stringResource(R.string.browse_empty_message),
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
                columns = GridCells.Fixed(3),
                state = state,
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                itemsIndexed(paged.items, key = { _, m -> "${m.mediaType}_${m.id}" }) { index, media ->
                    MediaCard(media, onMediaClick, showTitle = !compact, showRating = showRatings, rank = index + 1, showRank = showRank)
                }
                if (paged.isLoadingMore) {
                    item(span = { GridItemSpan(maxLineSpan) }) { FullPageLoader(Modifier.fillMaxWidth().padding(16.dp)) }
                } else if (paged.loadMoreError != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        TextButton(onClick = onLoadMore) { Text(stringResource(R.string.retry)) }
                    }
                }
            }
        }
    }
}

package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.cinema.state.ActionWrapper
import app.cinema.state.ClearLibraryWatchlist
import app.cinema.state.CollectWatchlistCoroutine
import app.cinema.state.DispatchAction
import app.cinema.state.WatchlistClearItem
import app.cinema.state.WatchlistHeaderItem
import app.cinema.state.WatchlistSortItem
import app.cinema.state.WatchlistSummaryItem
import app.episode.ui.EpisodeListItem
import app.theme.LocalDimens
import app.cinema.state.LibraryAction
import app.cinema.state.LibraryFilter
import app.cinema.state.LibraryViewModel
import app.cinema.state.RemoveContinueWatching
import app.cinema.state.SetSort
import app.cinema.state.SetTag
import app.cinema.state.ToggleLibraryGrid
import app.data.MediaFormats
import app.download.entity.DownloadEntity
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/**
 * The Library tab: profile card with stats, continue watching, the watchlist (grid or list, sort,
 * filter, a tag per item), the downloads summary with storage used, and a random pick.
 */
@Composable
fun LibraryScreen(
    onNavigate: (ScenaRoute) -> Unit,
    onMediaClick: (Media) -> Unit,
    onPlayProgress: (WatchProgress) -> Unit,
    onPlayDownload: (DownloadItem) -> Unit,
    onBingeQueue: () -> Unit,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    val stateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val state by stateHolder
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val messages = remember { SnackbarHostState() }
    var pendingRemove by remember { mutableStateOf<WatchProgress?>(null) }
    val taggingState = remember { mutableStateOf<WatchlistItem?>(null) }
    var tagging by taggingState
    var confirmClear by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { CollectWatchlistCoroutine(viewModel, { onMediaClick((it as WatchlistItem).toMedia()) }, messages, context).run() }
    // The codes the library's rows send (ProfileActionCallback).
    val onRowAction: (Any?) -> Unit = { code ->
        when (code) {
            7 -> onNavigate(ScenaRoute.Profile)
            8 -> DispatchAction(viewModel, 1).invoke()
            9 -> onNavigate(ScenaRoute.Downloads)
            10 -> onNavigate(ScenaRoute.ContinueWatching)
            11 -> onNavigate(ScenaRoute.AppearanceSettings)
            12 -> confirmClear = true
            13 -> DispatchAction(viewModel, 0).invoke()
        }
    }
    val onLibraryAction: (Any?) -> Unit = { viewModel.onAction(it as LibraryAction) }
    val continueWatching = state.continueWatching.filterIsInstance<WatchProgress>()
    val downloads = state.downloads.filterIsInstance<DownloadEntity>()
    val watchlist = state.visibleWatchlist
    Box(Modifier.fillMaxSize()) {
    LazyColumn(Modifier.fillMaxSize().statusBarsPadding(), contentPadding = PaddingValues(bottom = dimens.bottomPadding)) {
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.library_title), style = MaterialTheme.typography.headlineLarge, modifier = Modifier.padding(16.dp))
                IconButton(onClick = { onNavigate(ScenaRoute.Settings) }) { Icon(Icons.Filled.Settings, stringResource(R.string.settings_title)) }
            }
            if (!state.isOnline) Text(stringResource(R.string.library_offline), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp))
            WatchlistSummaryItem(onRowAction, stateHolder)
            WatchlistHeaderItem(onRowAction, { onNavigate(ScenaRoute.StorageSettings) }, dimens, stateHolder)
            Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = ActionWrapper(0, onBingeQueue)) { Text(stringResource(R.string.library_binge_queue)) }
                TextButton(onClick = { onNavigate(ScenaRoute.WatchStats) }) { Text(stringResource(R.string.watch_stats_title)) }
            }
        }
        if (continueWatching.isNotEmpty()) {
            item {
                SectionTitle(stringResource(R.string.library_continue_watching)) { onNavigate(ScenaRoute.ContinueWatching) }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
                    items(continueWatching, key = { it.key }) { progress ->
                        Column(Modifier.width(120.dp).clickable { onPlayProgress(progress) }) {
                            SmallPoster(progress.posterPath ?: progress.artworkPath, progress.title)
                            Text(progress.title, maxLines = 1)
                            IconButton(onClick = { pendingRemove = progress }) {
                                Icon(Icons.Default.Close, stringResource(R.string.library_remove, progress.title))
                            }
                        }
                    }
                }
            }
        }
        item {
            SectionTitle(stringResource(R.string.library_watchlist)) { onNavigate(ScenaRoute.Watchlist) }
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                IconButton(onClick = { viewModel.onAction(ToggleLibraryGrid) }) {
                    Icon(
                        if (state.gridMode) Icons.AutoMirrored.Filled.List else Icons.Default.GridView,
                        stringResource(if (state.gridMode) R.string.library_list_view else R.string.library_grid_view),
                    )
                }
            }
            WatchlistSortItem(onRowAction, dimens, stateHolder, onLibraryAction)
            WatchlistClearItem(onRowAction, dimens, stateHolder, onLibraryAction, stateHolder)
            if (watchlist.isEmpty()) {
                EmptyMessage(stringResource(R.string.library_empty_title), stringResource(R.string.library_empty_subtitle))
            }
        }
        if (state.gridMode) {
            items(watchlist.chunked(3)) { row ->
                Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEachIndexed { index, _ ->
                        Box(Modifier.weight(1f)) { EpisodeListItem(row, { onMediaClick(it as Media) }, stateHolder, dimens, taggingState, 1).invoke(this@items, index) }
                    }
                }
            }
        } else {
            items(watchlist, key = { "${it.mediaType}_${it.id}" }) { item ->
                LibraryRow(item.posterPath, item.title, state.tagFor(item) ?: "", { onMediaClick(item.toMedia()) }) {
                    TextButton(onClick = { tagging = item }) { Text(stringResource(R.string.library_tag)) }
                }
            }
        }
        item {
            SectionTitle(stringResource(R.string.library_downloads)) { onNavigate(ScenaRoute.Downloads) }
            Text(
                stringResource(R.string.library_downloads_summary, downloads.size, state.activeDownloads.size, MediaFormats.formatFileSize(state.downloadsBytes)),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        items(downloads, key = { it.id }) { download ->
            LibraryRow(download.posterPath, download.title, download.subtitle, { onPlayDownload(download.toDownloadItem()) })
        }
    }
    SnackbarHost(messages, Modifier.align(Alignment.BottomCenter))
    }
    if (confirmClear) {
        ConfirmDialog(
            stringResource(R.string.library_clear_watchlist_confirm),
            onConfirm = { viewModel.onAction(ClearLibraryWatchlist); confirmClear = false },
            onDismiss = { confirmClear = false },
        )
    }
    pendingRemove?.let { progress ->
        ConfirmDialog(
            stringResource(R.string.library_remove_confirm, progress.title),
            onConfirm = { viewModel.onAction(RemoveContinueWatching(progress.key)); pendingRemove = null },
            onDismiss = { pendingRemove = null },
        )
    }
    tagging?.let { item ->
        var text by remember(item) { mutableStateOf(state.tagFor(item) ?: "") }
        AlertDialog(
            onDismissRequest = { tagging = null },
            title = { Text(stringResource(R.string.library_tag)) },
            text = { OutlinedTextField(text, { text = it }, singleLine = true) },
            confirmButton = { TextButton(onClick = { viewModel.onAction(SetTag(item, text)); tagging = null }) { Text(stringResource(R.string.library_confirm)) } },
            dismissButton = { TextButton(onClick = { tagging = null }) { Text(stringResource(R.string.library_cancel)) } },
        )
    }
}

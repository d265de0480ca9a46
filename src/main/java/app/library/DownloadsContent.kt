package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.MediaFormats
import app.downloads.ConfirmDeleteAction
import app.downloads.DispatchingCallback
import app.downloads.DownloadProgressViewModel2
import app.downloads.DownloadSort
import app.downloads.DownloadsListContent
import app.downloads.DownloadsUiState
import app.downloads.NavigationAction
import app.downloads.NavigationAction2
import app.downloads.RequestDeleteAction
import app.theme.LocalDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem

/**
 * The downloads list (DownloadsListContent) with the empty state, the way to the storage settings,
 * and the dialogs its actions open. [navigate] takes the targets of app.downloads.NavigationAction.
 */
@Composable
fun DownloadsContent(
    uiState: State<DownloadsUiState>,
    viewModel: DownloadProgressViewModel2,
    onBack: () -> Unit,
    onPlay: (DownloadItem) -> Unit,
    onOpenProgress: (String) -> Unit,
    navigate: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state = uiState.value
    val dimens = LocalDimens.current
    Column(modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f), content = DownloadsListContent(onBack, uiState, { onOpenProgress(it as String) }, viewModel, dimens,
            { onPlay(it as DownloadItem) }))
        if (!state.isLoading && state.items.isEmpty()) {
            Text(stringResource(R.string.downloads_empty), modifier = Modifier.padding(16.dp))
            TextButton(onClick = NavigationAction(15, navigate), modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.downloads_browse)) }
        }
        TextButton(onClick = NavigationAction(20, navigate), modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.storage_screen_title)) }
    }
    if (state.itemToDelete != null || state.showToDelete != null) {
        DownloadsDialog(R.string.downloads_delete_one, R.string.action_delete, { viewModel.onAction(ConfirmDeleteAction) },
            NavigationAction2(viewModel, if (state.showToDelete != null) 4 else 2))
    }
    if (state.showDeleteAllDialog) {
        DownloadsDialog(R.string.downloads_clear_all_message, R.string.action_delete, NavigationAction2(viewModel, 1), NavigationAction2(viewModel, 6))
    }
    if (state.showWifiDialog) {
        DownloadsDialog(if (state.wifiOnly) R.string.network_wifi_only_downloads_summary else R.string.downloads_wifi_any_network, R.string.downloads_ok,
            NavigationAction2(viewModel, 8), null)
    }
    if (state.showSortSheet) {
        val onSort = DispatchingCallback(0, viewModel)
        DownloadsChoices(R.string.downloads_sort, NavigationAction2(viewModel, 5), listOf(
            R.string.downloads_sort_recent to { onSort(DownloadSort.RECENT) },
            R.string.downloads_sort_largest to { onSort(DownloadSort.LARGEST) },
            R.string.downloads_sort_title to { onSort(DownloadSort.TITLE) },
        ))
    }
    if (state.showFilterSheet) {
        DownloadsChoices(R.string.downloads_filter, NavigationAction2(viewModel, 7), listOf(
            R.string.downloads_filter_all to NavigationAction2(viewModel, 11),
            R.string.downloads_filter_movies to NavigationAction2(viewModel, 12),
            R.string.downloads_filter_episodes to NavigationAction2(viewModel, 13),
        ))
    }
}

/** One finished download: a film, or an episode under its show; tapping plays it. */
@Composable
internal fun CompletedDownloadRow(item: DownloadItem, onPlay: (DownloadItem) -> Unit, viewModel: DownloadProgressViewModel2) {
    Row(Modifier.fillMaxWidth().clickable { onPlay(item) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(if (item.isEpisode && item.subtitle.isNotBlank()) item.subtitle else item.title, style = MaterialTheme.typography.titleMedium)
            Text(listOf(item.quality, MediaFormats.formatFileSize(item.totalBytes)).filter { it.isNotBlank() }.joinToString(" · "),
                style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = { viewModel.onAction(RequestDeleteAction(item)) }) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.action_delete))
        }
    }
}

@Composable
private fun DownloadsDialog(message: Int, confirm: Int, onConfirm: () -> Unit, onDismiss: (() -> Unit)?) {
    AlertDialog(
        onDismissRequest = onDismiss ?: onConfirm,
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirm)) } },
        dismissButton = onDismiss?.let { { TextButton(onClick = it) { Text(stringResource(R.string.action_cancel)) } } },
    )
}

@Composable
private fun DownloadsChoices(title: Int, onDismiss: () -> Unit, choices: List<Pair<Int, () -> Unit>>) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Column { choices.forEach { (label, onClick) -> TextButton(onClick = onClick) { Text(stringResource(label)) } } } },
        confirmButton = {},
    )
}

package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.MediaFormats
import app.downloads.CancelAction
import app.downloads.ClearCompletedAction
import app.downloads.ConfirmDeleteAction
import app.downloads.DownloadAction
import app.downloads.DownloadFilter
import app.downloads.DownloadSort
import app.downloads.DownloadsUiState
import app.downloads.PauseAction
import app.downloads.RequestDeleteAction
import app.downloads.ResumeAction
import app.downloads.RetryAction
import app.downloads.SetFilter
import app.downloads.SetSortAction
import app.downloads.ShowDeleteAll
import app.downloads.ToggleSortSheetAction
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.presentation.navigation.ScenaRoute

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsContent(
    state: DownloadsUiState,
    onAction: (DownloadAction) -> Unit,
    onBack: () -> Unit,
    onPlay: (DownloadItem) -> Unit,
    onOpenProgress: (DownloadItem) -> Unit,
    onOpenStorage: () -> Unit,
    onGoHome: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.downloads_label)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
            actions = {
                TextButton(onClick = { onAction(ToggleSortSheetAction) }) { Text(stringResource(R.string.downloads_sort)) }
                IconButton(onClick = onOpenStorage) { Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.storage_screen_title)) }
            },
        )
        Text(
            stringResource(R.string.downloads_storage_used, MediaFormats.formatFileSize(state.completedBytes), MediaFormats.formatFileSize(state.storage.freeBytes)),
            style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp),
        )
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            listOf(DownloadFilter.ALL to R.string.downloads_filter_all, DownloadFilter.MOVIES to R.string.downloads_filter_movies,
                DownloadFilter.EPISODES to R.string.downloads_filter_episodes).forEach { (filter, label) ->
                FilterChip(selected = state.filter == filter, onClick = { onAction(SetFilter(filter)) }, label = { Text(stringResource(label)) },
                    modifier = Modifier.padding(end = 8.dp))
            }
            TextButton(onClick = { onAction(ShowDeleteAll(true)) }) { Text(stringResource(R.string.downloads_clear_all)) }
        }
        if (!state.isLoading && state.items.isEmpty()) {
            Text(stringResource(R.string.downloads_empty), modifier = Modifier.padding(16.dp))
            TextButton(onClick = onGoHome, modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.downloads_browse)) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(state.visibleItems, key = { it.id }) { item -> ActiveDownloadRow(item, onAction, onOpenProgress) }
            items(state.filteredCompleted, key = { it.id }) { item ->
                Row(Modifier.fillMaxWidth().clickable { onPlay(item) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.title, style = MaterialTheme.typography.titleMedium)
                        Text(listOf(item.subtitle, item.quality, MediaFormats.formatFileSize(item.totalBytes)).filter { it.isNotBlank() }.joinToString(" · "),
                            style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(onClick = { onAction(RequestDeleteAction(item)) }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.action_delete))
                    }
                }
            }
        }
    }
    if (state.itemToDelete != null || state.showToDelete != null) {
        DownloadsConfirmDialog(R.string.downloads_delete_one, { onAction(ConfirmDeleteAction) }, { onAction(RequestDeleteAction(null)) })
    }
    if (state.showDeleteAllDialog) {
        DownloadsConfirmDialog(R.string.downloads_clear_all_message, { onAction(ClearCompletedAction) }, { onAction(ShowDeleteAll(false)) })
    }
    if (state.showSortSheet) {
        AlertDialog(
            onDismissRequest = { onAction(ToggleSortSheetAction) },
            title = { Text(stringResource(R.string.downloads_sort)) },
            text = {
                Column {
                    listOf(DownloadSort.RECENT to R.string.downloads_sort_recent, DownloadSort.LARGEST to R.string.downloads_sort_largest,
                        DownloadSort.TITLE to R.string.downloads_sort_title).forEach { (sort, label) ->
                        TextButton(onClick = { onAction(SetSortAction(sort)) }) { Text(stringResource(label)) }
                    }
                }
            },
            confirmButton = {},
        )
    }
}

/** One running, paused or failed download, with the control its status allows. */
@Composable
private fun ActiveDownloadRow(item: DownloadItem, onAction: (DownloadAction) -> Unit, onOpenProgress: (DownloadItem) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onOpenProgress(item) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.title, style = MaterialTheme.typography.titleMedium)
            Text("${item.progressPercent}% · ${item.status.name.lowercase().replace('_', ' ')}", style = MaterialTheme.typography.bodySmall)
            LinearProgressIndicator(progress = { item.progress }, modifier = Modifier.fillMaxWidth())
        }
        when {
            item.status.canPause -> TextButton(onClick = { onAction(PauseAction(item.id)) }) { Text(stringResource(R.string.notification_action_pause)) }
            item.status == DownloadStatus.FAILED -> TextButton(onClick = { onAction(RetryAction(item.id)) }) { Text(stringResource(R.string.notification_action_retry)) }
            item.status.canResume -> TextButton(onClick = { onAction(ResumeAction(item.id)) }) { Text(stringResource(R.string.notification_action_resume)) }
        }
        TextButton(onClick = { onAction(CancelAction(item.id)) }) { Text(stringResource(R.string.action_cancel)) }
    }
}

@Composable
private fun DownloadsConfirmDialog(message: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.action_delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
    )
}

/*
 * Renders the progress screen of one download from a DownloadProgressUiState that it only reads.
 * It draws a top bar, a ring with the percent, the status, sizes, speed and ETA, a Wi-Fi note, any
 * error, a speed sparkline with the average, and a row of actions. Navigation goes out through the
 * caller's callbacks. Download actions go to the view model, either as DownloadEvent objects
 * through onEvent or through handlers built on the view model with a number per button. The cancel
 * and delete confirmations are drawn from state flags after the column, so they can appear
 * whatever the column shows.
 */
package app.downloads

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.MediaFormats
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadProgressContent(
    state: DownloadProgressUiState,
    viewModel: DownloadProgressViewModel,
    onBack: () -> Unit,
    onPlay: (DownloadItem) -> Unit,
    onOpenMedia: (Int, MediaType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val item = state.item
    // A bound reference to the view model's onEvent, shared by the Pause, Retry and Resume buttons
    // so they all send to the same view model.
    val onEvent: (DownloadEvent) -> Unit = viewModel::onEvent
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(item?.title ?: "") },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
        )
        if (state.notFound) Text(stringResource(R.string.download_not_found), modifier = Modifier.padding(16.dp))
        // Without an item only the top bar and, if flagged, the not-found note are drawn;
        // return@Column leaves only this column's lambda, so the dialogs below are still composed.
        if (item == null) return@Column
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            if (item.subtitle.isNotBlank()) Text(item.subtitle, style = MaterialTheme.typography.titleSmall)
            // The Box centres the percent text over the ring that ProgressRingDrawer draws on a
            // full-size Canvas from item.progress.
            Box(Modifier.size(120.dp).padding(8.dp), contentAlignment = Alignment.Center) {
                Canvas(Modifier.fillMaxSize(), ProgressRingDrawer(8.dp, MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.primary, item.progress))
                Text("${item.progressPercent}%", style = MaterialTheme.typography.titleLarge)
            }
            // The status is shown from its enum name, e.g. WAITING_FOR_WIFI reads as "waiting for
            // wifi".
            Text(item.status.name.lowercase().replace('_', ' '), style = MaterialTheme.typography.bodyMedium)
            Text(stringResource(R.string.notification_downloaded, MediaFormats.formatFileSize(item.downloadedBytes), MediaFormats.formatFileSize(item.totalBytes)))
            if (item.status == DownloadStatus.DOWNLOADING) {
                // Speed and time left are shown only for DOWNLOADING; the ETA comes from the
                // remaining bytes and the current speed.
                Text("${MediaFormats.formatBitrate(item.speedBytesPerSecond)} · ${MediaFormats.formatEta(item.remainingBytes, item.speedBytesPerSecond)}")
            }
            // The Wi-Fi note shows for an explicit WAITING_FOR_WIFI status, and also for a QUEUED
            // item when the Wi-Fi-only setting is on.
            if (item.status == DownloadStatus.WAITING_FOR_WIFI || (state.wifiOnly && item.status == DownloadStatus.QUEUED)) {
                Text(stringResource(R.string.notification_waiting_wifi), style = MaterialTheme.typography.bodySmall)
            }
            item.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Canvas(Modifier.fillMaxWidth().height(64.dp), SparklineDrawer(MaterialTheme.colorScheme.outlineVariant, state.speedHistory,
                MaterialTheme.colorScheme.primary.copy(alpha = 0.2f), MaterialTheme.colorScheme.primary))
            Text(stringResource(R.string.download_average_speed, MediaFormats.formatBitrate(state.averageSpeed), MediaFormats.formatHoursMinutes(state.elapsedMs)),
                style = MaterialTheme.typography.bodySmall)
            Row {
                // Branches are tried in order, so at most one primary action shows: Play for a
                // completed item, else Pause, else Retry for FAILED, else Resume; a status
                // matching none gets no primary button.
                when {
                    item.isCompleted -> TextButton(onClick = { onPlay(item) }) { Text(stringResource(R.string.download_play)) }
                    item.status.canPause -> TextButton(onClick = NavigationAction(1, onEvent)) { Text(stringResource(R.string.notification_action_pause)) }
                    item.status == DownloadStatus.FAILED -> TextButton(onClick = { onEvent(RetryEvent) }) { Text(stringResource(R.string.notification_action_retry)) }
                    item.status.canResume -> TextButton(onClick = { onEvent(ResumeEvent) }) { Text(stringResource(R.string.notification_action_resume)) }
                }
                // Cancel is offered only before completion, while Delete and Open title always
                // show; each handler is a DeleteDownloadMessage on the view model with its own
                // number, 5 for Cancel and 4 for Delete.
                if (!item.isCompleted) TextButton(onClick = DeleteDownloadMessage(viewModel, 5)) { Text(stringResource(R.string.action_cancel)) }
                TextButton(onClick = DeleteDownloadMessage(viewModel, 4)) { Text(stringResource(R.string.action_delete)) }
                TextButton(onClick = { onOpenMedia(item.mediaId, item.mediaType) }) { Text(stringResource(R.string.download_open_title)) }
            }
        }
    }
    // The dialogs use the numbers 0 and 1 for the cancel dialog's confirm and dismiss, and 2 and 3
    // for the delete dialog's confirm and dismiss.
    if (state.showCancelDialog) {
        ProgressConfirmDialog(R.string.download_cancel_message, R.string.action_cancel, DeleteDownloadMessage(viewModel, 0), DeleteDownloadMessage(viewModel, 1))
    }
    if (state.showDeleteDialog) {
        ProgressConfirmDialog(R.string.downloads_delete_one, R.string.action_delete, DeleteDownloadMessage(viewModel, 2), DeleteDownloadMessage(viewModel, 3))
    }
}

/**
 * Tapping outside and the Keep button both run onDismiss, so both ways out of the dialog act the
 * same.
 */
@Composable
private fun ProgressConfirmDialog(message: Int, confirm: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.download_keep)) } },
    )
}

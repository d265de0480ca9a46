/*
 * Two overloads render a download: a plain tappable row delegated to ActionSettingRow, and a
 * progress row with a status line, a bar and buttons chosen from the status. The callbacks typed
 * Function0<*> are wrapped in lambdas, so any return value is dropped.
 */
package app.downloads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadStatus
import app.settings.ActionSettingRow
import com.fentenex.cinema.domain.model.DownloadItem

/** A download as a plain row: title and subtitle; a tap opens it. */
@Composable
fun DownloadItemRow(download: DownloadItem, onClick: () -> Unit) =
    ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = onClick)

/** A running, paused or failed download: title, progress and status; open, and pause, retry or resume, and cancel. */
@Composable
fun DownloadItemRow(
    download: DownloadItem,
    filter: DownloadFilter,
    onOpen: Function0<*>,
    onPause: Function0<*>,
    onResume: Function0<*>,
    onRetry: Function0<*>,
    onCancel: Function0<*>,
) = Row(Modifier.fillMaxWidth().clickable { onOpen() }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
    // Weight 1 gives the text and bar the width the buttons leave.
    Column(Modifier.weight(1f)) {
        Text(download.title, style = MaterialTheme.typography.titleMedium)
        // The status enum name is lowercased with underscores turned into spaces, so a two-word
        // name reads as two words after the percentage.
        Text("${download.progressPercent}% \u00b7 ${download.status.name.lowercase().replace('_', ' ')}", style = MaterialTheme.typography.bodySmall)
        // The lambda form reads progress when drawing, and the bar spans the column's width.
        LinearProgressIndicator(progress = { download.progress }, modifier = Modifier.fillMaxWidth())
    }
    when {
        // Order matters: a pausable status shows Pause, a failed one shows Retry even if it could
        // also resume, any other resumable one shows Resume, and otherwise there is no middle
        // button.
        download.status.canPause -> TextButton(onClick = { onPause() }) { Text(stringResource(R.string.notification_action_pause)) }
        download.status == DownloadStatus.FAILED -> TextButton(onClick = { onRetry() }) { Text(stringResource(R.string.notification_action_retry)) }
        download.status.canResume -> TextButton(onClick = { onResume() }) { Text(stringResource(R.string.notification_action_resume)) }
    }
    // Cancel is shown for every status.
    TextButton(onClick = { onCancel() }) { Text(stringResource(R.string.action_cancel)) }
}

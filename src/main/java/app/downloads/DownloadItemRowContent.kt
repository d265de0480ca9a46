package app.downloads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.settings.ActionSettingRow
import com.fentenex.cinema.domain.model.DownloadItem

/** A download as a plain row: title and subtitle; a tap opens it. */
@Composable
fun DownloadItemRow(download: DownloadItem, onClick: () -> Unit) =
    ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = onClick)

/** A download with its actions: open; pause, resume or cancel while it runs; delete once it has ended. */
@Composable
fun DownloadItemRow(
    download: DownloadItem,
    filter: DownloadFilter,
    onOpen: Function0<*>,
    onPause: Function0<*>,
    onResume: Function0<*>,
    onCancel: Function0<*>,
    onDelete: Function0<*>,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    Box(Modifier.weight(1f)) { ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = { onOpen() }) }
    if (download.status.canPause) IconButton(onClick = { onPause() }) { Icon(Icons.Filled.Pause, contentDescription = null) }
    if (download.status.canResume) IconButton(onClick = { onResume() }) { Icon(Icons.Filled.PlayArrow, contentDescription = null) }
    if (!download.status.isTerminal) IconButton(onClick = { onCancel() }) { Icon(Icons.Filled.Close, contentDescription = null) }
    if (download.status.isTerminal) IconButton(onClick = { onDelete() }) { Icon(Icons.Filled.Delete, contentDescription = null) }
}

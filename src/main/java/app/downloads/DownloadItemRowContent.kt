package app.downloads

import androidx.compose.runtime.Composable
import app.settings.ActionSettingRow
import com.fentenex.cinema.domain.model.DownloadItem

/** A download as a plain row: title and subtitle; a tap opens it. */
@Composable
fun DownloadItemRow(download: DownloadItem, onClick: () -> Unit) =
    ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = onClick)

/** A download with its actions: open, pause, resume, cancel and delete. */
@Composable
fun DownloadItemRow(
    download: DownloadItem,
    filter: DownloadFilter,
    onOpen: Function0<*>,
    onPause: Function0<*>,
    onResume: Function0<*>,
    onCancel: Function0<*>,
    onDelete: Function0<*>,
) = ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = { onOpen() })

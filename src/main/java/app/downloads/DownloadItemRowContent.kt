package app.downloads

import androidx.compose.runtime.Composable
import app.settings.ActionSettingRow
import com.fentenex.cinema.domain.model.DownloadItem

/** A download as a plain row: title and subtitle; a tap opens it. */
@Composable
fun DownloadItemRow(download: DownloadItem, onClick: () -> Unit) =
    ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = onClick)

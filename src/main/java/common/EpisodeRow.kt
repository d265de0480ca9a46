package common

import app.settings3.LocalAppearanceSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import app.data.MediaFormats
import app.image.RemoteImage
import app.progress.ProgressBar
import app.theme.ScenaShapes
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.WatchProgress

/**
 * One episode of a season list: still, "E<n> name", runtime and air date, watch progress, and the
 * episode's actions (play, download, mark watched, mark up to here, queue). [isCurrent] marks the
 * episode the viewer is on; [trailing] is drawn at the end of the title line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EpisodeRow(
    episode: Episode,
    progress: WatchProgress?,
    download: DownloadItem?,
    onPlay: () -> Any?,
    onDownload: () -> Any?,
    onClick: () -> Any?,
    trailing: (@Composable () -> Unit)?,
    isCurrent: Boolean,
    compact: Boolean,
    onMarkWatched: () -> Any?,
    onMarkUpTo: () -> Any?,
    onQueue: () -> Any?,
) {
    val watched = progress?.completed == true
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (isCurrent) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!compact) {
                RemoteImage(ImageUrls.buildSmallImageUrl(episode.stillPath), null, Modifier.size(112.dp, 63.dp).clip(ScenaShapes.thumbnail))
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f).clickable { onClick() }) {
                Text(
                    "E${episode.episodeNumber} ${episode.name}",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = if (isCurrent) FontWeight.Bold else null,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                val meta = listOfNotNull(episode.runtime?.takeIf { LocalAppearanceSettings.current.showRuntime }?.let { MediaFormats.formatMinutes(it) }, MediaFormats.formatMediumDate(episode.airDate).ifBlank { null })
                if (meta.isNotEmpty()) Text(meta.joinToString(" · "), style = MaterialTheme.typography.labelSmall)
            }
            trailing?.invoke()
            IconButton(onClick = { onPlay() }) { Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.episode_play)) }
        }
        // A started, unfinished episode shows how far it got.
        if (progress != null && !watched && progress.durationMs > 0) {
            ProgressBar(progress.positionMs.toFloat() / progress.durationMs, Modifier.fillMaxWidth().padding(top = 4.dp).height(3.dp).clip(ScenaShapes.progressBar))
        }
        FlowRow {
            TextButton(onClick = { onMarkWatched() }) { Text(stringResource(if (watched) R.string.episode_watched else R.string.episode_mark_watched)) }
            TextButton(onClick = { onMarkUpTo() }) { Text(stringResource(R.string.episode_mark_up_to)) }
            TextButton(onClick = { onQueue() }) { Text(stringResource(R.string.episode_queue)) }
            TextButton(onClick = { onDownload() }) { Text(stringResource(downloadLabel(download))) }
        }
    }
}

private fun downloadLabel(download: DownloadItem?): Int = when {
    download == null || download.status == DownloadStatus.CANCELLED -> R.string.episode_download
    download.isCompleted -> R.string.episode_downloaded
    download.status == DownloadStatus.FAILED || download.status == DownloadStatus.PAUSED -> R.string.episode_resume_download
    else -> R.string.episode_downloading
}

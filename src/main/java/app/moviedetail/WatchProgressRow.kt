package app.moviedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.WatchProgress

/** A watch-history row: title, subtitle and progress; play, remove and mark-watched buttons. */
@Composable
fun WatchProgressRow(progress: WatchProgress, onOpen: () -> Unit, onPlay: () -> Unit, onRemove: Function0<*>, onMarkWatched: Function0<*>) {
    val dimens = LocalDimens.current
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = dimens.screenPadding), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(progress.title, style = MaterialTheme.typography.bodyLarge)
            if (progress.subtitle.isNotBlank()) Text(progress.subtitle, style = MaterialTheme.typography.bodySmall)
            LinearProgressIndicator(progress = { progress.progress }, modifier = Modifier.fillMaxWidth())
        }
        IconButton(onClick = onPlay) { Icon(Icons.Filled.PlayArrow, contentDescription = null) }
        IconButton(onClick = { onMarkWatched() }) { Icon(Icons.Filled.Check, contentDescription = null) }
        IconButton(onClick = { onRemove() }) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}

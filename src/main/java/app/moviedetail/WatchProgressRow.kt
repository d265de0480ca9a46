package app.moviedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.library.LibraryRow
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.WatchProgress

/** A watch-history row: a tap plays; details, mark watched (while unfinished) and remove; the progress bar while unfinished. */
@Composable
fun WatchProgressRow(progress: WatchProgress, onOpen: () -> Unit, onPlay: () -> Unit, onRemove: Function0<*>, onMarkWatched: Function0<*>) {
    Column {
        LibraryRow(progress.artworkPath, progress.title, progress.subtitle, onPlay) {
            IconButton(onClick = onOpen) {
                Icon(Icons.Default.Info, stringResource(R.string.library_details, progress.title))
            }
            if (!progress.completed) {
                IconButton(onClick = { onMarkWatched() }) {
                    Icon(Icons.Default.CheckCircle, stringResource(R.string.library_mark_watched, progress.title))
                }
            }
            IconButton(onClick = { onRemove() }) {
                Icon(Icons.Default.Close, stringResource(R.string.library_remove, progress.title))
            }
        }
        if (!progress.completed) {
            LinearProgressIndicator(progress = { progress.progress }, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

/*
 * Draws a 200dp continue-watching card for one entry: backdrop-style artwork with a close button
 * in its top corner, a full-width progress bar, and the title on one line. A tap anywhere calls
 * onClick with the entry; the close button calls onRemove with the same entry instead.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.WatchProgress
import components.ImageType
import components.PosterImage

/** A continue-watching card: artwork, title, progress; a tap resumes it, the cross asks to remove it. */
@Composable
fun WatchProgressCard(progress: WatchProgress, onClick: (WatchProgress) -> Unit, onRemove: (WatchProgress) -> Unit) {
    Column(Modifier.width(200.dp).clickable { onClick(progress) }) {
        Box {
            // The artwork URL comes from the small image builder and is drawn as a backdrop that
            // fills the card's width.
            PosterImage(ImageUrls.buildSmallImageUrl(progress.artworkPath), progress.title, Modifier.fillMaxWidth(), ImageType.BACKDROP)
            IconButton(onClick = { onRemove(progress) }, modifier = Modifier.align(Alignment.TopEnd)) {
                // Screen readers announce the close icon with the remove-confirm string.
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.home_remove_confirm))
            }
        }
        // The progress lambda is read when the bar draws, using the entry passed to this card.
        LinearProgressIndicator(progress = { progress.progress }, modifier = Modifier.fillMaxWidth())
        Text(progress.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}

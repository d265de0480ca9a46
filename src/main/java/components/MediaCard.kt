package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import com.fentenex.cinema.domain.model.Media
import java.util.Locale

/** Poster card of one title: optional rank, rating badge and title line; a tap hands the title on. */
@Composable
fun MediaCard(
    media: Media,
    onClick: (Media) -> Unit,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    showRating: Boolean = true,
    rank: Int? = null,
    showRank: Boolean = rank != null,
    selected: Boolean = false,
    enabled: Boolean = true,
    fillWidth: Boolean = false,
) {
    // A ranked card shows its rank; a selected one is outlined in the accent colour.
    val outlined = if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp)) else Modifier
    Column((if (fillWidth) modifier.fillMaxWidth() else modifier).then(outlined).clickable(enabled) { onClick(media) }) {
        Box {
            PosterImage(
                ImageUrls.buildImageUrl(media.posterPath),
                media.title,
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)),
            )
            if (showRank) {
                Text("#$rank", Modifier.align(Alignment.TopStart).padding(4.dp), style = MaterialTheme.typography.labelLarge)
            }
            if (showRating && media.voteAverage > 0) {
                Surface(Modifier.align(Alignment.TopEnd).padding(4.dp), shape = RoundedCornerShape(4.dp)) {
                    Text(String.format(Locale.US, "%.1f", media.voteAverage), Modifier.padding(4.dp, 2.dp), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        if (showTitle) {
            Text(media.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

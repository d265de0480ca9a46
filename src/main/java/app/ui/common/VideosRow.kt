package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.image.RemoteImage
import app.theme.LocalDimens
import app.theme.ScenaShapes
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.Video

/** A titled row of video thumbnails; a tap hands the video to [onVideoClick]. */
@Composable
fun VideosRow(title: String, videos: List<Video>, onVideoClick: (Video) -> Any?) {
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium)) {
            items(videos, key = { it.key }) { video ->
                Column(Modifier.width(dimens.backdropCardWidth).clickable { onVideoClick(video) }) {
                    RemoteImage(video.thumbnailUrl, video.name, Modifier.width(dimens.backdropCardWidth).height(dimens.backdropCardHeight).clip(ScenaShapes.thumbnail))
                    Text(video.name, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}

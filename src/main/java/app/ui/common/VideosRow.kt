/*
 * Draws a section title over a horizontal lazy row of VideoCardItem cards. The padding and spacing
 * come from LocalDimens.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import animation.VideoCardItem
import app.theme.LocalDimens
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.Video

/** A titled row of video cards (the first commit's VideoCardItem); a tap hands the video to [onVideoClick]. */
@Composable
fun VideosRow(title: String, videos: List<Video>, onVideoClick: (Video) -> Any?) {
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium)) {
            val items = ArrayList(videos)
            // Cards are keyed by each video's key, so LazyRow throws if two videos in the list
            // share a key. Each card gets the whole list plus its own index and the click.
            items(items.size, key = { items[it].key }) { index -> VideoCardItem(items, onVideoClick, dimens, index) }
        }
    }
}

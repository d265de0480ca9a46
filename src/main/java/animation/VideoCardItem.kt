/*
 * Draws one video card for a lazy list from untyped arguments: items must be an ArrayList of
 * Video, handler a Video callback, and state the ScenaDimens that size every part. The card stacks
 * a fixed-height thumbnail box above the video name, which is capped at two lines. Inside the box,
 * the image, scrim, centred play icon and bottom-start type badge are layered in declaration
 * order. Tapping anywhere on the column hands the video to the callback.
 */
package animation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.icons.VideoIcons
import app.theme.AppTextStyles
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import com.fentenex.cinema.domain.model.Video
import components.ImageType
import components.PosterImage as RemoteImage
import com.fentenex.cinema.R

// The video card kind of ListItemContent.kt (5), moved here unchanged so that it is built; the
// rest of that merged class stays out. Its constructor put the videos into items, the click into
// handler and the sizes into state.

/** Kind 5: one video card (thumbnail, play mark, type badge, name); a tap hands the video on. */
@Composable
fun VideoCardItem(items: Any, handler: Any, state: Any, index: Int) {
        // items must be a java.util.ArrayList specifically; a List of another class fails this
        // cast.
        val video = (items as ArrayList<Video>)[index]
        val dims = state as ScenaDimens
        val onVideoClick = handler as (Video) -> Unit
        // Keyed on the callback and the video, so the remembered click opens the video now at this
        // index rather than an earlier one.
        val onClick = remember(onVideoClick, video) {
            {
                onVideoClick(video)
            }
        }

        // clickable comes after width, so the tap area is the card's width and the full height of
        // thumbnail, spacer and title.
        Column(
            modifier = Modifier
                .width(dims.videoCardWidth)
                .clickable(onClick = onClick),
        ) {
            // The box is clipped before the background is set, so the placeholder colour shows
            // with the thumbnail's rounded corners wherever the image does not cover it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(dims.videoThumbnailHeight)
                    .clip(ScenaShapes.thumbnail)
                    .background(LocalScenaExtendedColors.current.placeholder),
            ) {
                val thumb = video.thumbnailUrl
                val name = video.name
                RemoteImage(
                    thumb,
                    name,
                    Modifier.fillMaxSize(),
                    imageType = ImageType.BACKDROP,
                )
                // A scrim layer is drawn over the thumbnail to keep the white play icon and badge
                // readable against bright images.
                Box(Modifier.fillMaxSize().background(LocalScenaExtendedColors.current.scrim))
                Icon(
                    VideoIcons.play(),
                    stringResource(R.string.video_play),
                    Modifier
                        .align(Alignment.Center)
                        .size(dims.playIconSize),
                    tint = Color.White,
                )
                // The outer padding insets the badge from the corner, and the inner padding after
                // the background pads the text inside the badge.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(dims.spacingSmall)
                        .clip(ScenaShapes.badge)
                        .background(LocalScenaExtendedColors.current.badgeBackground)
                        .padding(horizontal = dims.spacingSmall),
                ) {
                    // The type string is shown as given, with no mapping to a localised label.
                    val subtitle = video.type
                    Text(subtitle, color = Color.White, style = AppTextStyles.badge)
                }
            }
            Spacer(Modifier.height(dims.spacingSmall))
            // The name also goes to the image as its content description; here it is the visible
            // title, ellipsised after two lines.
            Text(
                video.name,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelMedium,
            )
        }
}

/*
 * Shows a section title, an 8 dp gap, then a horizontally scrolling row of remote images. Each
 * image's URL is built from its asset's file path.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import app.image.RemoteImage
import app.theme.ScenaShapes
import com.fentenex.cinema.domain.model.ImageAsset

/** A titled row of images (backdrops, stills) scrolling sideways. */
@Composable
fun ImageRow(title: String, images: List<ImageAsset>) {
    Column {
        SectionTitle(title)
        Spacer(Modifier.height(8.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by file path, so the same path twice in images makes LazyRow throw.
            // Every thumbnail is a fixed 220 by 124 dp clipped image with no content description.
            items(images, key = { it.filePath }) { image ->
                RemoteImage(ImageUrls.buildImageUrl(image.filePath), null, Modifier.size(220.dp, 124.dp).clip(ScenaShapes.thumbnail))
            }
        }
    }
}

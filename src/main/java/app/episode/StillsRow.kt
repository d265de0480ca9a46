/*
 * Shows an episode's stills under a section title as a horizontal lazy row of fixed-size backdrop
 * images, each built from the still's file path through ImageUrls.
 */
package app.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.ImageUrls
import app.theme.LocalDimens
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.ImageAsset
import components.ImageType
import components.PosterImage

/** An episode's stills under a heading, in a horizontal row. */
@Composable
fun StillsRow(title: String, stills: List<ImageAsset>) {
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        // contentPadding insets the first and last still by the screen padding while still letting
        // stills scroll under the edges; the spacing between stills comes from the same dimens.
        LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm)) {
            items(stills) { still ->
                PosterImage(ImageUrls.buildImageUrl(still.filePath), null, Modifier.width(dimens.episodeThumbWidth).height(dimens.episodeThumbHeight), ImageType.BACKDROP)
            }
        }
    }
}

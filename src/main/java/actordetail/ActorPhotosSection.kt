/*
 * Shows a person's photos as a horizontal strip under a section heading. Each image URL is built
 * from its file path and drawn with the profile image style.
 */
package actordetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.data.ImageUrls
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.ui.components.SectionTitle
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.PersonDetail
import components.ImageType
import components.PosterImage

/** The person's photos in a row under their heading. */
@Composable
internal fun ActorPhotosSection(dimens: ScenaDimens, person: PersonDetail) {
    Column {
        Spacer(Modifier.height(dimens.sectionSpacing))
        SectionTitle(stringResource(R.string.person_photos))
        // The horizontal content padding insets the first and last photo by the screen padding
        // while the row still scrolls edge to edge.
        LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
            // File paths must be unique within person.images, because LazyRow rejects duplicate
            // keys.
            items(person.images, key = { it.filePath }) { image ->
                PosterImage(ImageUrls.buildImageUrl(image.filePath), person.name, Modifier.width(dimens.posterWidth).clip(ScenaShapes.thumbnail), imageType = ImageType.PROFILE)
            }
        }
    }
}

/*
 * Lays a credit out as a tappable row sized by the theme's dimens: a fixed-width clipped poster,
 * then a text column that takes the rest of the width.
 */
package app.credits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.data.ImageUrls
import app.theme.LocalDimens
import app.theme.ScenaShapes
import com.fentenex.cinema.domain.model.PersonCredit
import components.PosterImage

/** One credit of a person: the title's poster, its title and year, and [subtitle] (the role). */
@Composable
fun CreditItem(credit: PersonCredit, subtitle: String, onClick: () -> Unit) {
    // All spacing and the poster width come from LocalDimens, so they follow the current theme's
    // dimension set.
    val dimens = LocalDimens.current
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The poster URL is built at the small image size from the credit's poster path, and the
        // thumbnail shape clips the image.
        PosterImage(ImageUrls.buildSmallImageUrl(credit.media.posterPath), credit.media.title, Modifier.width(dimens.cardMediaPosterWidthSmall).clip(ScenaShapes.thumbnail))
        Column(Modifier.weight(1f)) {
            // Long titles stop at two lines with an ellipsis, so every row keeps a bounded height.
            Text(credit.media.title, style = MaterialTheme.typography.bodyLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A blank year or role drops its line entirely, so the column shrinks instead of
            // leaving an empty gap.
            if (credit.media.year.isNotBlank()) Text(credit.media.year, style = MaterialTheme.typography.bodySmall)
            if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

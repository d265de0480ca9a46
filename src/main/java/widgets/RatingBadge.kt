/*
 * Draws a rating as a star icon followed by its text, in a single vertically centred row. Sizes
 * and colours come from the theme locals, and the number's formatting is left to
 * MediaFormats.formatRating.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.MediaFormats
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors

/** A title's average rating: a star and the value with one decimal. */
@Composable
fun RatingBadge(rating: Double) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The null content description leaves the star out for screen readers, so only the rating
        // text is read. The tint uses the theme's warning colour.
        Icon(Icons.Filled.Star, null, Modifier.size(LocalDimens.current.iconSm), tint = LocalScenaExtendedColors.current.warning)
        Text(MediaFormats.formatRating(rating), style = MaterialTheme.typography.labelSmall)
    }
}

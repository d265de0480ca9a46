/*
 * Draws one person card: a round profile photo, the name, and a role line in the secondary text
 * colour. Both the card width and the avatar size come from the theme's dimens, so every card in a
 * row lines up.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.data.ImageUrls
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import components.ImageType
import components.PosterImage

/** A person of a cast or crew row: round photo, name and role; a tap opens the person. */
@Composable
fun CastCard(name: String, role: String, profilePath: String?, onClick: () -> Unit) {
    val dimens = LocalDimens.current
    // The whole column is clickable, so a tap on the photo, the name or the role opens the person.
    Column(Modifier.width(dimens.castCardWidth).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // The circle clip crops the image to the avatar size, and the name and role below each
        // stay on one line with an ellipsis.
        PosterImage(ImageUrls.buildSmallImageUrl(profilePath), name, Modifier.size(dimens.castAvatarSize).clip(CircleShape), ImageType.PROFILE)
        Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        Text(role, maxLines = 1, overflow = TextOverflow.Ellipsis, color = LocalScenaExtendedColors.current.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}

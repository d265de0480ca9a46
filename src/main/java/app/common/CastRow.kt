package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.browse.MappingFunction
import app.data.ImageUrls
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaShapes
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.CastMember
import components.ImageType
import components.PosterImage

/** A titled row of cast photos with each member's name and role; a tap passes the person's id. */
@Composable
fun CastRow(title: String, cast: List<CastMember>, onClick: (Int) -> Unit) {
    if (cast.isEmpty()) return
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        ) {
            // The first commit's cast key (id, order, character): one person in two roles stays two rows.
            items(cast, key = { MappingFunction(1)(it)!! }) { member ->
                Column(Modifier.width(dimens.posterWidth).clickable { onClick(member.id) }) {
                    PosterImage(ImageUrls.buildSmallImageUrl(member.profilePath), member.name, Modifier.fillMaxWidth().clip(ScenaShapes.poster), ImageType.PROFILE)
                    Text(member.name, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                    Text(member.character, color = LocalScenaExtendedColors.current.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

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
import com.fentenex.cinema.domain.model.CrewMember
import components.ImageType
import components.PosterImage

/** A titled row of crew members with each one's job; a tap passes the person's id. */
@Composable
fun CrewRow(title: String, crew: List<CrewMember>, onClick: (Int) -> Unit) {
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        ) {
            items(crew, key = { MappingFunction(3)(it)!! }) { member ->
                Column(Modifier.width(dimens.posterWidth).clickable { onClick(member.id) }) {
                    PosterImage(ImageUrls.buildSmallImageUrl(member.profilePath), member.name, Modifier.fillMaxWidth().clip(ScenaShapes.poster), ImageType.PROFILE)
                    Text(member.name, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                    Text(member.job, color = LocalScenaExtendedColors.current.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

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
    // The first commit's cast key (id, order, character): one person in two roles stays two cards.
    PeopleRow(title, cast, { MappingFunction(1)(it)!! }, { it.id }, { it.name }, { it.character }, { it.profilePath }, onClick)
}

/** A titled row of people: photo, name and role line; a tap passes the person's id. */
@Composable
internal fun <T : Any> PeopleRow(
    title: String,
    people: List<T>,
    key: (T) -> Any,
    id: (T) -> Int,
    name: (T) -> String,
    role: (T) -> String,
    photo: (T) -> String?,
    onClick: (Int) -> Unit,
) {
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        ) {
            items(people, key = key) { person ->
                Column(Modifier.width(dimens.posterWidth).clickable { onClick(id(person)) }) {
                    PosterImage(ImageUrls.buildSmallImageUrl(photo(person)), name(person), Modifier.fillMaxWidth().clip(ScenaShapes.poster), ImageType.PROFILE)
                    Text(name(person), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                    Text(role(person), color = LocalScenaExtendedColors.current.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

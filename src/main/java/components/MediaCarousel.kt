package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.Media

/** A titled row of poster cards; a compact row has narrower cards. */
@Composable
fun MediaCarousel(title: String, items: List<Media>, onClick: (Media) -> Unit, compact: Boolean = false) {
    val dimens = LocalDimens.current
    Column {
        Text(title, Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall), style = MaterialTheme.typography.titleMedium)
        LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
            items(items, key = { "${it.mediaType}_${it.id}" }) { media ->
                MediaCard(media, onClick, Modifier.width(if (compact) 96.dp else dimens.posterWidth))
            }
        }
    }
}

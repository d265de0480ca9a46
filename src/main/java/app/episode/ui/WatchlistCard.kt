/*
 * Draws one watchlist entry, picked by index: its MediaCard, then, when the library state holds a
 * tag for it, a one-line tag that marks the item as the one being edited when tapped. Every input
 * except onClick and index arrives untyped and is cast here. So items must hold WatchlistItem,
 * selectedState a LibraryUiState, callbacks the dimens, and contentRenderer a MutableState of
 * WatchlistItem?.
 */
package app.episode.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cinema.state.LibraryUiState
import app.theme.ScenaDimens as AppDimens
import com.fentenex.cinema.domain.model.WatchlistItem
import components.MediaCard

/**
 * EpisodeListItem's watchlist card (its kinds other than 0): the poster card and, under it, the
 * item's tag; a tap on the tag puts the item into [contentRenderer], the tag being edited.
 */
@Composable
fun WatchlistCard(items: List<*>, onClick: (Any?) -> Unit, selectedState: State<*>, callbacks: Any?, contentRenderer: Any?, index: Int) {
    // index must lie inside items and the entry must be a WatchlistItem, or this line throws.
    val item = items[index] as WatchlistItem
    Column {
        MediaCard(item.toMedia(), onClick)
        // The tag is read from the state on each recomposition, so a changed tag shows at once.
        val tag = (selectedState.value as LibraryUiState).tagFor(item)
        // Null or blank tags show nothing, so an empty tag leaves only the card.
        if (!tag.isNullOrBlank()) {
            val style = MaterialTheme.typography.labelSmall
            val value = MaterialTheme.colorScheme.primary
            // Tag width follows the card width so the single line ellipsizes under the
            // card instead of widening the column.
            val mod = Modifier.width((callbacks as AppDimens).posterWidth)
            // Keyed only on item; a new contentRenderer for the same item keeps the old
            // handler.
            val inv7 = remember(item) {
                { (contentRenderer as MutableState<WatchlistItem?>).value = item }
            }
            Text(
                text = tag,
                modifier = mod.clickable(onClick = inv7).padding(vertical = 2.dp),
                color = value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
    }
}

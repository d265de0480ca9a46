/*
 * Adds one MediaCard per Media element of the list and silently skips every other element.
 */
package app.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.fentenex.cinema.domain.model.Media
import components.MediaCard

/** A row's titles as the first commit's MediaCard; a tap passes the title's id. */
fun LazyListScope.mediaItems(items: List<*>, onItemClick: (Int) -> Unit) {
    val media = items.filterIsInstance<Media>()
    // Keys join type and id, so two titles of different types that share an id stay distinct.
    items(media, key = { "${it.mediaType}_${it.id}" }) { m -> MediaCard(m, { onItemClick(it.id) }) }
}

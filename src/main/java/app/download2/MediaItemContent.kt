/*
 * Renders the card for one position of a paged media list, giving every card the same click
 * handler and the same selected and enabled flags.
 */
package app.download2

import androidx.compose.runtime.Composable
import components.MediaCard
import com.fentenex.cinema.domain.model.Media

internal class MediaItemContent(
    state: PagedMediaState,
    private val showIndex: Boolean,
    private val onClick: (Media) -> Unit,
    private val selected: Boolean,
    private val enabled: Boolean
) {

    val state: PagedMediaState = state

    @Composable
    fun Content(index: Int) {
        // index must lie within state.items, or the list lookup throws.
        val media = state.items[index]
        MediaCard(
            media = media,
            onClick = onClick,
            selected = selected,
            enabled = enabled,
            // One-based position shown on the card when ranking is enabled
            rank = if (showIndex) index + 1 else null,
            fillWidth = true
        )
    }
}

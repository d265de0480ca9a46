/*
 * Renders one row of a lazy list whose items must match the page: Episode objects on page 0 and
 * StreamSource objects on any other page, otherwise the cast throws. As a composable function
 * value, an instance can be passed directly as item content, and each row passes its tapped item
 * to onSelect.
 */
package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.StreamSource

/** Row content for the episode list (page 0) and the stream list (any other page). */
internal class SelectionItemContent(
    private val items: List<*>,
    private val state: PlayerUiState,
    private val onSelect: (Any) -> Unit,
    private val page: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (page) {
            0 -> {
                val item = items[index] as Episode
                // An episode shows as selected when its number equals the episode number in the
                // current request.
                EpisodeCard(
                    episode = item,
                    selected = item.episodeNumber == state.request.episodeNumber,
                    onClick = { onSelect(item) },
                )
            }
            else -> {
                val item = items[index] as StreamSource
                // A blank details string gives no subtitle; selection compares this source's id
                // with the current source's id.
                SettingsRow(
                    title = item.label,
                    subtitle = item.details.takeUnless { it.isBlank() },
                    selected = item.id == state.currentSource?.id,
                    onClick = { onSelect(item) },
                )
            }
        }
    }
}

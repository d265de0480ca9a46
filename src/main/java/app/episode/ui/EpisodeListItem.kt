/*
 * Draws one lazy-list item by index and picks its layout from kind. For kind 0 it casts the item
 * to an Episode and reads the EpisodeViewModelState held in selectedState for progress, download
 * item and resume episode. It then builds remembered click handlers and passes everything to
 * EpisodeRow. Any other kind hands every field plus the index to WatchlistCard. For kind 0,
 * callbacks must be an EpisodeViewModel and contentRenderer a function, or the casts throw.
 */
package app.episode.ui

import app.language.ActionDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.browse.StreamSelectionInvoker
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.WatchlistItem
import common.EpisodeRow
import app.cinema.state.LibraryUiState

class EpisodeListItem(
    val items: List<*>,
    val onClick: (Any?) -> Unit,
    val selectedState: State<*>,
    val callbacks: Any?,
    val contentRenderer: Any?,
    val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            // With kind 0, each entry in items must be an Episode, or this cast throws
            // ClassCastException.
            val episode = items[index] as Episode
            val state = selectedState.value as EpisodeViewModelState
            val progress = state.progressFor(episode)
            val download = state.downloadItemFor(episode)
            // The keys make the handler be rebuilt only when the click lambda, the state holder or
            // the episode changes, so the row keeps one instance across recompositions.
            val inv = remember(onClick, selectedState, episode) {
                StreamSelectionInvoker(onClick, episode, selectedState, 1)
            }
            val episodeViewModel = callbacks as EpisodeViewModel
            val inv2 = remember(episodeViewModel, episode) {
                EpisodeEventEmitter(episodeViewModel, episode, 0)
            }
            val inv3 = remember(contentRenderer, selectedState, episode) {
                // This is the same invoker type as inv but gets the renderer and code 2 rather
                // than onClick and code 1.
                StreamSelectionInvoker(contentRenderer as Function<*>, episode, selectedState, 2)
            }
            // Only the row whose id matches the resume episode is current: with a resume id of 5,
            // only the episode with id 5 is marked. A null resume episode marks no row.
            val current = (selectedState.value as EpisodeViewModelState).resumeEpisode()
            val isCurrent = (current != null && current.id == episode.id)
            // These three emitters differ from inv2 only in their trailing code (1 to 3), so each
            // row action sends its own event for this episode.
            val inv4 = remember(episodeViewModel, episode) {
                EpisodeEventEmitter(episodeViewModel, episode, 1)
            }
            val inv5 = remember(episodeViewModel, episode) {
                EpisodeEventEmitter(episodeViewModel, episode, 2)
            }
            val inv6 = remember(episodeViewModel, episode) {
                EpisodeEventEmitter(episodeViewModel, episode, 3)
            }
            // Arguments are positional, and the null and false slots are fixed for every episode
            // row.
            EpisodeRow(
                episode,
                progress,
                download,
                inv,
                inv2,
                inv3,
                null,
                isCurrent,
                false,
                inv4,
                inv5,
                inv6,
            )
        } else {
            WatchlistCard(items, onClick, selectedState, callbacks, contentRenderer, index)
        }
    }
}

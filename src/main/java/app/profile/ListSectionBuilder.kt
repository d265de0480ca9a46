/*
 * When invoked with a lazy scope, it reads one list from the ProfileUiState held in state and adds
 * one item per element, with each item's content built by EpisodeClicked from the list, the click
 * handler and a fixed number per branch. Kind 2 needs a LazyGridScope and every other kind a
 * LazyListScope, so a mismatched scope fails its cast with ClassCastException.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State

// Shared lazy list content; the kind selects the screen and the type held by the state
internal class ListSectionBuilder(
    private val kind: Int,
    private val state: State<*>,
    private val onItemClick: (Nothing) -> Unit
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Keys must be unique within the list, since Compose rejects a repeated key; they
                // let item state follow its element when the list changes.
                val list = (state.value as ProfileUiState).recentlyWatched
                (scope as LazyListScope).items(count = list.size, key = { list[it].key }) { index ->
                    EpisodeClicked(list, onItemClick, 0)(this, index)
                }

            }
            1 -> {
                val list = (state.value as ProfileUiState).favoriteGenres
                (scope as LazyListScope).items(count = list.size, key = { list[it].id }) { index ->
                    EpisodeClicked(list, onItemClick, 4)(this, index)
                }

            }
            2 -> {
                val list = (state.value as ProfileUiState).movieGenres
                (scope as LazyGridScope).items(count = list.size, key = { list[it].id }) { index ->
                    EpisodeClicked(list, onItemClick, 5)(this, index)
                }

            }

            else -> {
                val list = (state.value as ProfileUiState).tvGenres
                (scope as LazyListScope).items(count = list.size, key = { list[it].id }) { index ->
                    EpisodeClicked(list, onItemClick, 2)(this, index)
                }

            }
        }
    }
}

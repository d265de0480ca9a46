/*
 * Fills a lazy row with one chip per WatchlistSort value. A chip is selected when it equals the
 * sort in the current LibraryUiState, and tapping it sends SetSort for that value through
 * onChange.
 */
package app.tiles

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.cinema.state.LibraryUiState
import app.cinema.state.SetSort
import app.components.SelectableChip
import app.library.sortLabel
import com.fentenex.cinema.domain.model.WatchlistSort

/** Row content over one state (kind 1: the watchlist's sort chips; a chip sends SetSort to [onChange]). */
class SingleStateRowContent(
    private val kind: Int,
    private val state: State<LibraryUiState>,
    private val onChange: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Chips follow the declaration order of WatchlistSort.entries, and state.value is read
        // inside each item.
        scope.items(WatchlistSort.entries) { sort ->
            SelectableChip(stringResource(sortLabel(sort)), state.value.sort == sort, { onChange(SetSort(sort)) })
        }
    }
}

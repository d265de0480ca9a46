/*
 * Supplies a lazy list's content as a function object. It adds one selectable chip per
 * WatchlistFilter entry, in declaration order, and marks a chip selected when it matches the
 * library state's filter.
 */
package app.rows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.cinema.state.LibraryFilter
import app.cinema.state.LibraryUiState
import app.components.SelectableChip
import app.library.filterLabel
import com.fentenex.cinema.domain.model.WatchlistFilter

/** Row content over two states (kind 11: the watchlist's filter chips; a chip sends LibraryFilter.Set to [onChange]). */
class DualStateRowContent(
    private val state: State<LibraryUiState>,
    private val onChange: (Any?) -> Unit,
    private val otherState: State<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item reads state.value during composition, so a filter change recomposes the chips.
        // A tap wraps that chip's filter in LibraryFilter.Set.
        scope.items(WatchlistFilter.entries) { filter ->
            SelectableChip(stringResource(filterLabel(filter)), state.value.filter == filter, { onChange(LibraryFilter.Set(filter)) })
        }
    }
}

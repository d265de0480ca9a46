/*
 * Draws one chip of the browse bar from a BrowseFilters snapshot, choosing by kind between a
 * filters chip and a sort chip; both pass taps straight to onClick, so the chip itself never
 * changes the filters.
 */
package app.download2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip
import app.labels.sortLabelRes
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.R

/** Kind 0 is the filters chip with the active filter count, any other kind the sort chip. */
internal class FilterSortItemContent(
    private val kind: Int,
    state: BrowseFilters,
    private val onClick: () -> Unit
) {

    val state: BrowseFilters = state

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // With three active filters the label is the filter string followed by " (3)";
                // with none it is the bare string.
                val label = if (state.activeFilterCount() > 0) {
                    "${stringResource(R.string.filter)} (${state.activeFilterCount()})"
                } else {
                    stringResource(R.string.filter)
                }
                SelectableChip(
                    text = label,
                    selected = state.hasActiveFilters(),
                    onClick = onClick,
                    icon = Icons.Filled.Tune
                )
            }

            else -> {
                // Highlighted whenever the sort differs from POPULARITY, while the label always
                // names the current sort.
                val selected = state.sort != SortOption.POPULARITY
                SelectableChip(
                    text = stringResource(sortLabelRes(state.sort)),
                    selected = selected,
                    onClick = onClick
                )
            }
        }
    }
}

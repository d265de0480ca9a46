/*
 * Draws one search filter chip. It takes the filter at index, maps it to its label resource and
 * marks it selected when the search state's filter matches. A tap sends ResultsUpdated with that
 * filter to the search view model.
 */
package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip as ButtonsChip
import app.search2.ResultsUpdated
import app.search2.SearchUiState
import app.search2.SearchViewModel
import com.fentenex.cinema.domain.model.SearchFilter

/** One search filter chip (ListItemContent's last kind): items are the filters, handler the view model, state the screen state. */
@Composable
fun SearchFilterChip(items: Any, handler: Any, state: Any, index: Int) {
    val filter = (items as List<SearchFilter>)[index]
    // PEOPLE and SHOWS use resource ids that are not in declaration order, so keep each
    // pairing as written.
    val labelRes = when (filter) {
        SearchFilter.ALL -> 2_131_755_891
        SearchFilter.MOVIES -> 2_131_755_892
        SearchFilter.SHOWS -> 2_131_755_894
        SearchFilter.PEOPLE -> 2_131_755_893
        else -> throw NoWhenBranchMatchedException()
    }
    val label = stringResource(labelRes)
    val selected = (state as State<SearchUiState>).value.filter == filter
    val vmParam = handler as SearchViewModel
    // Remembered on the view model and the filter, so each chip keeps one lambda across
    // recompositions until either changes.
    val onClick = remember(vmParam, filter) {
        { vmParam.onEvent(ResultsUpdated(filter)) }
    }
    ButtonsChip(
        text = label,
        onClick = onClick,
        selected = selected,
    )
}

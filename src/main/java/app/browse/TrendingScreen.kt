/*
 * Shows the trending list through MediaListScreen, with three scope chips as its filter and a
 * day/week chip row as its header. State from TrendingViewModel's uiState drives the selected
 * scope, the selected window, the page data and the title and rating flags. Scope taps send
 * SelectMediaType and window taps send SetTimeWindow through onAction, while load-more and retry
 * go through ConstantEventInvoker with codes 0 and 1.
 */
package app.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.TimeWindow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.SelectableChip

/** Trending list: all / movies / TV chips, day / week window, paged grid; a tap opens the title. */
@Composable
internal fun TrendingScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: TrendingViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Rebuilt on every recomposition from string resources; the list order fixes the chip order,
    // which is all, then movies, then TV.
    val scopes = listOf(
        FilterOption(stringResource(R.string.browse_scope_all), TrendingFilter.ALL),
        FilterOption(stringResource(R.string.browse_scope_movies), TrendingFilter.MOVIES),
        FilterOption(stringResource(R.string.browse_scope_tv), TrendingFilter.TV),
    )
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = stringResource(R.string.category_trending),
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = ConstantEventInvoker(viewModel, 0) as () -> Unit,
        onRetry = ConstantEventInvoker(viewModel, 1) as () -> Unit,
        filterOptions = scopes,
        selectedFilter = state.scope,
        onFilterSelected = { viewModel.onAction(SelectMediaType(it.value as TrendingFilter)) },
        showRank = true,
        compact = !state.showTitles,
        showRatings = state.showRatings,
        header = {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip is selected when its window equals state.window, and a tap sends
                // SetTimeWindow whether or not that chip is already selected.
                SelectableChip(stringResource(R.string.browse_window_day), state.window == TimeWindow.DAY, { viewModel.onAction(SetTimeWindow(TimeWindow.DAY)) })
                SelectableChip(stringResource(R.string.browse_window_week), state.window == TimeWindow.WEEK, { viewModel.onAction(SetTimeWindow(TimeWindow.WEEK)) })
            }
        },
    )
}

package ui.shows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.browse.BrowseFilterChips
import app.browse.BrowseFilterSheet
import app.browse.PagedMediaGrid
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media

/** Label of a shows tab. */
@Composable
internal fun ShowsTab.label(): String = stringResource(
    when (this) {
        ShowsTab.POPULAR -> R.string.browse_tab_popular
        ShowsTab.TOP_RATED -> R.string.browse_tab_top_rated
        ShowsTab.ON_THE_AIR -> R.string.browse_tab_on_the_air
        ShowsTab.AIRING_TODAY -> R.string.browse_tab_airing_today
        ShowsTab.TRENDING -> R.string.browse_tab_trending
    },
)

/**
 * The TV shows tab, twin of the movies tab: category tabs, filter chips and sheet (genre, year,
 * lowest rating, sort → TV discover), and the paged grid; search and genres open from the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowsScreen(
    onMediaClick: (Media) -> Unit,
    onSearch: () -> Unit,
    onGenres: () -> Unit,
    viewModel: ShowsViewModel = hiltViewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.browse_scope_tv)) },
            actions = {
                IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, stringResource(R.string.browse_search)) }
                IconButton(onClick = onGenres) { Icon(Icons.Filled.Category, stringResource(R.string.browse_by_genre)) }
            },
        )
        ScrollableTabRow(selectedTabIndex = state.tab.ordinal) {
            for (tab in ShowsTab.entries) {
                Tab(selected = tab == state.tab, onClick = { viewModel.handleIntent(SelectTab(tab)) }, text = { Text(tab.label()) })
            }
        }
        BrowseFilterChips(state.filters, { viewModel.handleIntent(OpenFilterSheet) }, { viewModel.handleIntent(ClearMinRating) })
        PagedMediaGrid(
            state.paged, onMediaClick, { viewModel.handleIntent(LoadMore) }, { viewModel.handleIntent(RetryIfEmpty) },
            compact = !state.showTitles, showRatings = state.showRatings,
        )
    }
    if (state.showFilterSheet) {
        BrowseFilterSheet(state.filters, state.genres, { viewModel.handleIntent(FiltersApplied(it)) }, { viewModel.handleIntent(CloseFilterSheet) })
    }
}

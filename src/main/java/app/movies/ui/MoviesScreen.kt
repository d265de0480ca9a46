package app.movies.ui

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

/** Label of a movies tab. */
@Composable
internal fun MoviesTab.label(): String = stringResource(
    when (this) {
        MoviesTab.POPULAR -> R.string.browse_tab_popular
        MoviesTab.TOP_RATED -> R.string.browse_tab_top_rated
        MoviesTab.NOW_PLAYING -> R.string.browse_tab_now_playing
        MoviesTab.UPCOMING -> R.string.browse_tab_upcoming
        MoviesTab.TRENDING -> R.string.browse_tab_trending
    },
)

/**
 * The movies tab: category tabs, the active filter chips and the filter sheet (genre, year,
 * lowest rating, sort → discover), and the paged grid; search and genres open from the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoviesScreen(
    onMediaClick: (Media) -> Unit,
    onSearch: () -> Unit,
    onGenres: () -> Unit,
    viewModel: MoviesViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.browse_scope_movies)) },
            actions = {
                IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, stringResource(R.string.browse_search)) }
                IconButton(onClick = onGenres) { Icon(Icons.Filled.Category, stringResource(R.string.browse_by_genre)) }
            },
        )
        ScrollableTabRow(selectedTabIndex = state.tab.ordinal) {
            for (tab in MoviesTab.entries) {
                Tab(selected = tab == state.tab, onClick = { viewModel.onIntent(SelectTab(tab)) }, text = { Text(tab.label()) })
            }
        }
        BrowseFilterChips(state.filters, { viewModel.onIntent(OpenFilterSheet) }, { viewModel.onIntent(ClearMinRating) })
        PagedMediaGrid(
            state.paged, onMediaClick, { viewModel.onIntent(LoadMore) }, { viewModel.onIntent(Retry) },
            compact = !state.showTitles, showRatings = state.showRatings,
        )
    }
    if (state.showFilterSheet) {
        BrowseFilterSheet(state.filters, state.genres, { viewModel.onIntent(FiltersApplied(it)) }, { viewModel.onIntent(CloseFilterSheet) })
    }
}

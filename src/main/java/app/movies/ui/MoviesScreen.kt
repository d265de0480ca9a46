package app.movies.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.unit.dp
import animation.MovieGenreChip
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.browse.BrowseFilterChips
import app.browse.BrowseFilterSheet
import app.browse.PagedMediaGrid
import app.theme.LocalDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media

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
    val stateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val state by stateHolder
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.browse_scope_movies)) },
            actions = {
                IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, stringResource(R.string.browse_search)) }
                IconButton(onClick = onGenres) { Icon(Icons.Filled.Category, stringResource(R.string.browse_by_genre)) }
            },
        )
        // One chip per category (ListItemContent's category chip kind).
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(MoviesTab.entries.size) { index -> MovieGenreChip(MoviesTab.entries, viewModel, stateHolder, index) }
        }
        BrowseFilterChips(
            state.filters, state.genres, { viewModel.onIntent(OpenFilterSheet) },
            { viewModel.onIntent(ClearGenre) }, { viewModel.onIntent(ClearYear) }, { viewModel.onIntent(ClearMinRating) },
        )
        PagedMediaGrid(
            state.paged, onMediaClick, { viewModel.onIntent(LoadMore) }, { viewModel.onIntent(Retry) },
            compact = !state.showTitles, showRatings = state.showRatings,
            // The bottom bar is drawn over the tab: the last row ends above it.
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, LocalDimens.current.bottomPadding),
        )
    }
    if (state.showFilterSheet) {
        BrowseFilterSheet(state.filters, state.genres, { viewModel.onIntent(FiltersApplied(it)) }, { viewModel.onIntent(CloseFilterSheet) })
    }
}

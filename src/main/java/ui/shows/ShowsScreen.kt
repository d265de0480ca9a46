/*
 * Draws the TV shows browse tab from the single uiStateFlow of ShowsViewModel and turns every tap
 * inside the tab into an intent passed to viewModel.handleIntent. Only search and genres leave
 * through the caller's callbacks, and grid taps go to onMediaClick. State comes back through the
 * same flow, so clearing a chip or applying the sheet changes the screen only after the view model
 * publishes new state. The filter sheet exists only while state.showFilterSheet is true, and both
 * its apply and dismiss paths are intents, so the view model decides when it closes.
 */
package ui.shows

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
import animation.ShowGenreChip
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
    // The State object is kept apart from the delegated value below because the category chips are
    // handed the holder itself. collectAsStateWithLifecycle stops collecting while the lifecycle
    // is below STARTED.
    val stateHolder = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val state by stateHolder
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.browse_scope_tv)) },
            actions = {
                IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, stringResource(R.string.browse_search)) }
                IconButton(onClick = onGenres) { Icon(Icons.Filled.Category, stringResource(R.string.browse_by_genre)) }
            },
        )
        // One chip per category (ListItemContent's category chip kind).
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips are built by index over ShowsTab.entries, so each one receives the whole entry
            // list, the view model and the live state holder rather than a single tab value.
            items(ShowsTab.entries.size) { index -> ShowGenreChip(ShowsTab.entries, viewModel, stateHolder, index) }
        }
        // The first callback opens the sheet; the other three each clear just one filter (genre,
        // year, lowest rating), leaving the rest as they are.
        BrowseFilterChips(
            state.filters, state.genres, { viewModel.handleIntent(OpenFilterSheet) },
            { viewModel.handleIntent(ClearGenre) }, { viewModel.handleIntent(ClearYear) }, { viewModel.handleIntent(ClearMinRating) },
        )
        // compact is the inverse of showTitles, so turning titles off gives the compact grid;
        // LoadMore and RetryIfEmpty are the grid's only ways back to the view model.
        PagedMediaGrid(
            state.paged, onMediaClick, { viewModel.handleIntent(LoadMore) }, { viewModel.handleIntent(RetryIfEmpty) },
            compact = !state.showTitles, showRatings = state.showRatings,
            // The bottom bar is drawn over the tab: the last row ends above it.
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, LocalDimens.current.bottomPadding),
        )
    }
    // Placed after the Column, not inside it, so the sheet is not one of the stacked children;
    // FiltersApplied carries whatever filters the sheet hands back.
    if (state.showFilterSheet) {
        BrowseFilterSheet(state.filters, state.genres, { viewModel.handleIntent(FiltersApplied(it)) }, { viewModel.handleIntent(CloseFilterSheet) })
    }
}

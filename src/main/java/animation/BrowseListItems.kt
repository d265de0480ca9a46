/*
 * Item renderers that share one untyped signature. Each casts items to its list type and takes the
 * entry at index, then casts handler and state to the callback, view model or screen state it
 * needs. It then draws a chip, tile, card or row. Click lambdas are remembered on the values they
 * capture, so they stay equal across recompositions, and chip selection is read back from screen
 * state rather than kept locally.
 */
package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.browse.GenreTile
import app.cinema.state.RequestRemove
import app.cinema.state.SetFilter
import app.cinema.state.WatchlistUiState
import app.cinema.state.WatchlistViewModel
import app.common.WatchProgressCard
import app.home.HomeViewModel
import app.home.RequestRemoveProgress
import app.movies.ui.MoviesUiState
import app.movies.ui.MoviesViewModel
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistFilter
import com.fentenex.cinema.domain.model.WatchlistItem
import app.watchlist.WatchlistItemCard
import ui.shows.ShowsUiState
import ui.shows.ShowsViewModel
import app.browse.GenreCard as GenreTileCard
import app.components.SelectableChip as ButtonsChip
import app.movies.ui.MoviesTab as MovieGenre
import ui.shows.ShowsTab as ShowGenre

// The browse, home and watchlist kinds of ListItemContent.kt (1, 4, 9, 10, 11 and 12), moved here unchanged so that
// they are built; the rest of that merged class stays out. Each takes the class's items, handler
// and state and the index of the item it draws.

/** Kind 12: one movie category chip; handler is the view model, state the screen state. */
@Composable
fun MovieGenreChip(items: Any, handler: Any, state: Any, index: Int) {
    // index must be within the list; an out-of-range index throws IndexOutOfBoundsException.
    val genre = (items as List<MovieGenre>)[index]

    val label = stringResource(genre.labelRes)

    val uiState = state as State<MoviesUiState>

    // A chip counts as selected only once its results have finished loading, so no chip is
    // highlighted while loading.
    val selected =
        uiState.value.tab == genre &&
                !uiState.value.paged.isLoading

    val vm = handler as MoviesViewModel

    // Keyed on vm and genre, so a new view model or a different genre at this index gets a fresh
    // lambda instead of one that would send the old tab.
    val onClick = remember(vm, genre) {
        {
            // Fully qualified because the show chip below uses a SelectTab of its own from another
            // package.
            vm.onIntent(app.movies.ui.SelectTab(genre))
        }
    }

    ButtonsChip(
        text = label,
        onClick = onClick,
        selected = selected,
    )
}

/** Kind 1: one show category chip; handler is the view model, state the screen state. */
@Composable
fun ShowGenreChip(items: Any, handler: Any, state: Any, index: Int) {
    val genre = (items as List<ShowGenre>)[index]
    val label = stringResource(genre.labelRes)
    val uiState = state as State<ShowsUiState>
    // Same rule as the movie chip: the chip is selected only while the shows state's tab equals
    // this genre and its paged results are not loading.
    val selected =
        uiState.value.tab == genre &&
                !uiState.value.paged.isLoading
    val vm = handler as ShowsViewModel
    val onClick = remember(vm, genre) {
        {
            // The shows view model takes intents through handleIntent, not onIntent as the movie
            // view model does.
            vm.handleIntent(ui.shows.SelectTab(genre))
        }
    }
    ButtonsChip(
        text = label,
        onClick = onClick,
        selected = selected,
    )
}

/** Kind 4: one genre tile; handler gets the tile and the state, which is passed on as it stands. */
@Composable
fun GenreTileItem(items: Any, handler: Any, state: Any, index: Int) {
    val tile = (items as List<GenreTile>)[index]
    // The cast checks only that handler is a two-argument function, so wrong parameter types fail
    // only when it is called.
    val onTileClick = handler as (GenreTile, State<*>) -> Unit
    val tileState = state as State<*>
    // The tile state is passed through to the callback as it stands; tiles do not read it
    // themselves.
    val onClick = remember(onTileClick, tile, tileState) {
        {
            onTileClick(tile, tileState)
        }
    }
    GenreTileCard(tile, onClick)
}

/** Kind 9: one continue-watching card; handler opens it, state is the home view model. */
@Composable
fun ContinueWatchingCardItem(items: Any, handler: Any, state: Any, index: Int) {
    val progress = (items as List<WatchProgress>)[index]

    // Here state is the HomeViewModel itself, not a State, so removal goes through the view model
    // while opening goes through handler.
    val vm = state as HomeViewModel
    // Keyed only on the view model, because the removed item arrives as the lambda argument
    // rather than being captured.
    val onRemove = remember(vm) { { removed: WatchProgress -> vm.onEvent(RequestRemoveProgress(removed)) } }

    WatchProgressCard(
        progress,
        handler as (WatchProgress) -> Unit,
        onRemove,
    )
}

/** Kind 11: one watchlist row; handler opens the item, state is the watchlist view model. */
@Composable
fun WatchlistItemRow(items: Any, handler: Any, state: Any, index: Int) {
    val item = (items as List<WatchlistItem>)[index]
    val onPlay = handler as (WatchlistItem) -> Unit
    // Keyed on both the callback and the item, so the lambda is rebuilt only when either one
    // changes and WatchlistItemCard can skip recomposition.
    val onPlayCb = remember(onPlay, item) { { onPlay(item) } }
    // state carries the WatchlistViewModel, so the remove click sends RequestRemove for this item
    // to it.
    val viewModel = state as WatchlistViewModel
    val onRemove = remember(viewModel, item) { { viewModel.onAction(RequestRemove(item)) } }
    WatchlistItemCard(item, onPlayCb, onRemove)
}

/** Kind 10: one watchlist filter chip; handler is the watchlist view model, state the screen state. */
@Composable
fun WatchlistFilterChip(items: Any, handler: Any, state: Any, index: Int) {
    val filter = (items as List<WatchlistFilter>)[index]
    // Each filter is mapped to a string resource id. A filter value without its own branch
    // throws at composition time.
    val labelRes = when (filter) {
        WatchlistFilter.ALL -> 2_131_756_086
        WatchlistFilter.MOVIES -> 2_131_756_087
        WatchlistFilter.SHOWS -> 2_131_756_088
        else -> throw NoWhenBranchMatchedException()
    }
    val label = stringResource(labelRes)
    // Selection compares the filter against the screen state, so the highlight follows the
    // view model rather than the click.
    val selected = (state as State<WatchlistUiState>).value.filter == filter
    // Here handler is the view model and state is the screen state, the reverse of the watchlist
    // row above.
    val vm = handler as WatchlistViewModel
    val onClick = remember(vm, filter) { { vm.onAction(SetFilter(filter)) } }
    ButtonsChip(
        text = label,
        onClick = onClick,
        selected = selected,
    )
}

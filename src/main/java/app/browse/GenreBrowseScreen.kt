package app.browse

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.download2.ResultCountContent
import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.Media

/** One genre's titles (discover), with year / rating / sort filters, paged; a tap opens the title. */
@Composable
fun GenreBrowseScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: GenreBrowseViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    var sheetOpen by remember { mutableStateOf(false) }
    val dimens = LocalDimens.current
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = state.genreName,
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = FourWayEventInvoker(viewModel, 3) as () -> Unit,
        onRetry = FourWayEventInvoker(viewModel, 2) as () -> Unit,
        compact = !state.showTitles,
        showRatings = state.showRatings,
        header = {
            // The filters chip (with the active count), the sort chip, the rating in force, and
            // the result count.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                BrowseFilterChips(
                    state.filters, state.genres, { sheetOpen = true },
                    { TopRatedOrPopularLambda(viewModel, 0)(state.filters.copy(genreId = null)) },
                    { TopRatedOrPopularLambda(viewModel, 0)(state.filters.copy(year = null)) },
                    { TopRatedOrPopularLambda(viewModel, 0)(state.filters.copy(minRating = null)) },
                )
                if (!state.paged.isLoading) ResultCountContent(dimens, state.paged.totalResults).Content()
            }
        },
    )
    if (sheetOpen) {
        BrowseFilterSheet(
            state.filters, state.genres,
            onApply = { sheetOpen = false; TopRatedOrPopularLambda(viewModel, 0)(it) },
            onDismiss = { sheetOpen = false },
            showGenre = false,
        )
    }
}

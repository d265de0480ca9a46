package app.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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
    MediaListScreen(
        title = state.genreName,
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = { viewModel.onAction(LoadMore) },
        onRetry = { viewModel.onAction(Refresh) },
        compact = !state.showTitles,
        showRatings = state.showRatings,
        header = {
            ActiveFilterChips(
                state.filters, state.genres, { sheetOpen = true },
                {}, { viewModel.onAction(FiltersApplied(state.filters.copy(year = null))) },
                { viewModel.onAction(FiltersApplied(state.filters.copy(minRating = null))) },
            )
        },
    )
    if (sheetOpen) {
        BrowseFilterSheet(
            state.filters, state.genres,
            onApply = { sheetOpen = false; viewModel.onAction(FiltersApplied(it)) },
            onDismiss = { sheetOpen = false },
            showGenre = false,
        )
    }
}

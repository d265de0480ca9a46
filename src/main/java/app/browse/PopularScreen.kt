/*
 * Shows popular movies or TV shows through MediaListScreen, and supplies the two-chip movie/TV
 * option list that the top-rated screen reuses. State comes from PopularViewModel's uiState,
 * collected while the lifecycle is at least started, and both the selected chip and the title
 * follow state.mediaType. A chip tap reaches the view model through MediaActionHandler with code
 * 0, while load-more and retry use DualEventInvoker with codes 0 and 1.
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
import com.fentenex.cinema.domain.model.MediaType

/** Movie / TV chips of the popular and top-rated lists. */
@Composable
internal fun mediaTypeOptions() = listOf(
    FilterOption(stringResource(R.string.browse_scope_movies), MediaType.MOVIE),
    FilterOption(stringResource(R.string.browse_scope_tv), MediaType.TV),
)

/** Popular movies or shows, switchable, paged; a tap opens the title. */
@Composable
internal fun PopularScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: PopularViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    // The title picks the shows string only for TV; any other media type, movies included, gets
    // the popular-movies title.
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = stringResource(if (state.mediaType == MediaType.TV) R.string.category_popular_shows else R.string.category_popular_movies),
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = DualEventInvoker(viewModel, 0) as () -> Unit,
        onRetry = DualEventInvoker(viewModel, 1) as () -> Unit,
        filterOptions = mediaTypeOptions(),
        selectedFilter = state.mediaType,
        onFilterSelected = { MediaActionHandler(viewModel, 0)(it.value) },
        compact = !state.showTitles,
        showRatings = state.showRatings,
    )
}

/*
 * Shows top-rated movies or TV shows through MediaListScreen, with a rank beside each entry. It
 * reuses the movie/TV chips of mediaTypeOptions and marks the one that matches state.mediaType; a
 * tap sends TopRatedAction.SetMediaType straight to onAction. Load-more and retry go through
 * QuadEventInvoker with codes 0 and 1.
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

/** Top-rated movies or shows, switchable, paged and ranked; a tap opens the title. */
@Composable
internal fun TopRatedScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: TopRatedViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    // The chip value is cast to MediaType; every option from mediaTypeOptions holds a MediaType,
    // so each chip passes the cast.
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = stringResource(R.string.category_top_rated),
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = QuadEventInvoker(viewModel, 0) as () -> Unit,
        onRetry = QuadEventInvoker(viewModel, 1) as () -> Unit,
        filterOptions = mediaTypeOptions(),
        selectedFilter = state.mediaType,
        onFilterSelected = { viewModel.onAction(TopRatedAction.SetMediaType(it.value as MediaType)) },
        showRank = true,
        compact = !state.showTitles,
        showRatings = state.showRatings,
    )
}

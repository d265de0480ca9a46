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

/** Grid of one category (popular, top rated, upcoming, ...) of movies or TV; a tap opens the title. */
@Composable
internal fun CategoryScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: CategoryViewModel2 = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // A blank route title falls back to the category's own title.
    val title = state.customTitle.ifBlank { stringResource(state.titleRes) }
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = title,
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = SimpleEventInvoker(viewModel, 0) as () -> Unit,
        onRetry = SimpleEventInvoker(viewModel, 1) as () -> Unit,
        compact = !state.showTitles,
        showRatings = state.showRatings,
    )
}

/*
 * Shows movies now in cinemas through the shared MediaListScreen. Its state comes from
 * NowPlayingViewModel's stateFlow, which is collected only while the screen's lifecycle is at
 * least started. The grid or list choice is held by the composable itself rather than the view
 * model. Load-more and retry reach the view model through invokers built with codes 0 and 1, and
 * titles are hidden whenever showTitles is false.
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

/** Movies now in cinemas, paged; a tap opens the title. */
@Composable
internal fun NowPlayingScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: NowPlayingViewModel = hiltViewModel(),
) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = stringResource(R.string.category_now_playing),
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = TwoWayEventInvoker(viewModel, 0) as () -> Unit,
        onRetry = TwoWayEventInvoker(viewModel, 1) as () -> Unit,
        compact = !state.showTitles,
        showRatings = state.showRatings,
    )
}

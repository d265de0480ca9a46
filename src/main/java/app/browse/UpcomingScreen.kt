/*
 * Shows upcoming movies through MediaListScreen, with one header chip that limits the list to
 * unreleased titles. State comes from HomeViewModel's stateFlow, and the chip's selection mirrors
 * state.onlyUnreleased. All three view model calls go through ThreeWayEventInvoker on the same
 * view model: code 0 for the chip, 1 for load-more and 2 for retry.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.SelectableChip

/** Upcoming movies with the "only unreleased" chip, paged; a tap opens the title. */
@Composable
internal fun UpcomingScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Grid of posters or list of rows, switched from the top bar; kept across configuration changes.
    var grid by rememberSaveable { mutableStateOf(true) }
    // The chip takes its own horizontal padding because the header slot holds it directly, with no
    // padded row around it.
    MediaListScreen(
        onToggleLayout = { grid = !grid },
        isGridLayout = grid,
        title = stringResource(R.string.category_upcoming),
        subtitle = null,
        paged = state.paged,
        onBack = onBack,
        onMediaClick = onMediaClick,
        onLoadMore = ThreeWayEventInvoker(viewModel, 1) as () -> Unit,
        onRetry = ThreeWayEventInvoker(viewModel, 2) as () -> Unit,
        compact = !state.showTitles,
        showRatings = state.showRatings,
        header = {
            SelectableChip(stringResource(R.string.browse_only_unreleased), state.onlyUnreleased, ThreeWayEventInvoker(viewModel, 0) as () -> Unit, Modifier.padding(horizontal = 16.dp))
        },
    )
}

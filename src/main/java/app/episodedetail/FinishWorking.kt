/*
 * Hosts the episode detail screen for a given view model. It collects the state flow with
 * lifecycle awareness and drains the view model's event channel inside one LaunchedEffect. It then
 * passes the state and callbacks to EpisodeDetailContent. Navigation and playback stay with the
 * caller through lambdas.
 */
package app.episodedetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalContext
import app.ui.detail.SettingsActionLambda
import kotlinx.coroutines.flow.receiveAsFlow

@Composable
internal fun EpisodeDetailScreen(
    viewModel: EpisodeDetailViewModel,
    onBack: () -> Unit,
    onNavigateToDownloadProgress: (downloadId: String) -> Unit = {},
    onPlay: () -> Unit = {},
    onPlayFromStart: () -> Unit = {},
    onNextEpisode: (() -> Unit)? = null,
    onTrailer: (() -> Unit)? = null,
    onGuestStarClick: (Int) -> Unit = {},
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    LaunchedEffect(viewModel.events) {
        // Each event is received once; showSnackbar suspends until the snackbar is dismissed, so
        // later events wait behind a shown message.
        viewModel.events.receiveAsFlow().collect { event ->
            if (event is OpenDownloadProgress) {
                onNavigateToDownloadProgress(event.downloadId)
            }
            if (event is EpisodeDetailEvent.ShowMessage) snackbarHostState.showSnackbar(context.getString(event.messageRes))
        }
    }

    EpisodeDetailContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onBack = onBack,
        onAction = viewModel::onAction,
        onDownloadOption = remember(viewModel) { SettingsActionLambda(19, viewModel) },
        onPlay = onPlay,
        onPlayFromStart = onPlayFromStart,
        onNextEpisode = onNextEpisode,
        onTrailer = onTrailer,
        onGuestStarClick = onGuestStarClick,
    )
}

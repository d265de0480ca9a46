package app.episodedetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun EpisodeDetailScreen(
    viewModel: EpisodeDetailViewModel,
    onBack: () -> Unit,
    onNavigateToDownloadProgress: (downloadId: String) -> Unit = {},
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the events flow so collection restarts only if the view model changes; each event
    // is consumed once from the channel.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            if (event is OpenDownloadProgress) {
                onNavigateToDownloadProgress(event.downloadId)
            }
        }
    }

    EpisodeDetailContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onBack = onBack,
        onAction = viewModel::onAction
    )
}

/*
 * Draws the offline screen from the view model's state. OfflineScreen collects that state and
 * attaches the connectivity-restored effect, which receives the navigation callback, so leaving
 * the screen is driven by the view model rather than by this layout. OfflineContent is stateless:
 * its retry button calls runConnectivityCheck, and it lists the downloads for playback.
 */
package offline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.MediaFormats
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem

/** What can be watched without a connection; leaves through [onConnectivityRestored] once online again. */
@Composable
internal fun OfflineScreen(
    onPlay: (DownloadItem) -> Unit,
    onConnectivityRestored: () -> Unit,
    viewModel: OfflineViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the content below.
    val state by viewModel.uiState.collectAsState()
    // The effect gets both the view model and the callback, so navigation away happens from there
    // and not from any button here.
    ConnectivityRestoredEffect(viewModel, onConnectivityRestored)
    // Retry is passed as a method reference, so OfflineContent never holds the view model and can
    // be shown with any state.
    OfflineContent(state, onPlay, viewModel::runConnectivityCheck)
}

/**
 * Renders a given OfflineUiState. Every action goes out through onPlay or onRetry.
 */
@Composable
internal fun OfflineContent(state: OfflineUiState, onPlay: (DownloadItem) -> Unit, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The heading switches to the back-online text while state.isOnline is true, before the
        // effect has navigated away.
        Text(stringResource(if (state.isOnline) R.string.offline_back_online else R.string.offline_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.offline_downloads_size, MediaFormats.formatFileSize(state.downloadsBytes)), style = MaterialTheme.typography.bodyMedium)
        // While a check runs, the spinner replaces the button, so another check cannot be started
        // from it.
        if (state.isChecking) CircularProgressIndicator() else Button(onClick = onRetry) { Text(stringResource(R.string.offline_retry)) }
        // The empty message waits until loading ends, so it does not flash before the downloads
        // arrive.
        if (!state.isLoading && state.downloads.isEmpty()) Text(stringResource(R.string.offline_empty))
        // Films first, then episodes.
        LazyColumn {
            // Item ids must be unique across the joined list, because LazyColumn rejects duplicate
            // keys.
            items(state.nonEpisodeDownloads + state.downloads.filter { it.isEpisode }, key = { it.id }) { item ->
                Column(Modifier.fillMaxWidth().clickable { onPlay(item) }.padding(vertical = 10.dp)) {
                    Text(item.title, style = MaterialTheme.typography.titleMedium)
                    if (item.subtitle.isNotBlank()) Text(item.subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/*
 * Hosts the progress screen of one download: it takes the view model from Hilt, turns its uiState
 * into Compose state, and hands that state with the caller's callbacks to DownloadProgressContent,
 * which does all the drawing.
 */
package app.downloads

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.MediaFormats
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType

/** Progress of one download: ring, speed history, sizes, and its pause/resume/retry/cancel/delete controls. */
@Composable
fun DownloadProgressScreen(
    onBack: () -> Unit,
    onPlay: (DownloadItem) -> Unit,
    onOpenMedia: (Int, MediaType) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DownloadProgressViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the screen, and the delegate always reads the latest
    // value.
    val state by viewModel.uiState.collectAsState()
    // Keyed on the view model, the collector runs once per view model instance while the screen is
    // composed and is cancelled when the screen leaves; it is handed onBack alongside the view
    // model.
    LaunchedEffect(viewModel) { DownloadsCollector(viewModel, onBack).run() }
    DownloadProgressContent(state, viewModel, onBack, onPlay, onOpenMedia, modifier)
}

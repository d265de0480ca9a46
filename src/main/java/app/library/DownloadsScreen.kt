package app.library

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.downloads.DownloadProgressViewModel2
import app.downloads.collectDownloads
import app.navigation.NavigateBackAction
import app.navigation.OpenStorageAction
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/** The downloads list: active ones with their controls, then the finished ones by filter and sort, episodes under their show. */
@Composable
fun DownloadsScreen(
    onBack: () -> Unit,
    onPlay: (DownloadItem) -> Unit,
    onOpenProgress: (String) -> Unit,
    onOpenStorage: () -> Unit,
    onGoHome: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DownloadProgressViewModel2 = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    LaunchedEffect(viewModel) { collectDownloads(viewModel, snackbarHostState, context) }
    DownloadsContent(state, viewModel, onBack, onPlay, onOpenProgress, { target ->
        when (target) {
            NavigateBackAction -> onBack()
            OpenStorageAction -> onOpenStorage()
            ScenaRoute.Home -> onGoHome()
        }
    }, modifier)
}

package app.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.MediaFormats
import app.downloads.CancelAction
import app.downloads.ClearCompletedAction
import app.downloads.ConfirmDeleteAction
import app.downloads.DownloadAction
import app.downloads.DownloadFilter
import app.downloads.DownloadProgressViewModel2
import app.downloads.DownloadSort
import app.downloads.DownloadsUiState
import app.downloads.PauseAction
import app.downloads.RequestDeleteAction
import app.downloads.ResumeAction
import app.downloads.RetryAction
import app.downloads.SetFilter
import app.downloads.SetSortAction
import app.downloads.ShowDeleteAll
import app.downloads.ToggleSortSheetAction
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus

/** The downloads list: active ones with their controls, then the finished ones by filter and sort. */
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
    val state by viewModel.uiState.collectAsState()
    DownloadsContent(state, viewModel::onAction, onBack, onPlay, { onOpenProgress(it.id) }, onOpenStorage, onGoHome, modifier)
}

package app.backup

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ActionSettingRow
import app.settings.SettingsHeader
import app.settings.SettingsScaffold
import com.fentenex.cinema.R

/** The BackupRestore route: export to a document the user creates, import from one the user opens. */
@Composable
fun BackupRestoreScreen(onBack: () -> Unit, viewModel: BackupViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    LaunchedEffect(viewModel, block = MessageCollectJob(viewModel, snackbarHostState, context))
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) viewModel.onEvent(ExportRequest(uri))
    }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.onEvent(ImportRequest(uri))
    }
    BackupRestoreContent(state, snackbarHostState, onBack, onExport = { exportLauncher.launch("scena-backup.json") }, onImport = { importLauncher.launch(arrayOf("application/json")) })
}

@Composable
fun BackupRestoreContent(state: BackupUiState, snackbarHostState: SnackbarHostState, onBack: () -> Unit, onExport: () -> Unit, onImport: () -> Unit) {
    SettingsScaffold(stringResource(R.string.backup_title), onBack, snackbarHostState) {
        if (state.isWorking) item { LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) }
        item { SettingsHeader(stringResource(R.string.backup_library)) }
        item { ActionSettingRow(stringResource(R.string.stat_watchlist), value = state.watchlistCount.toString()) }
        item { ActionSettingRow(stringResource(R.string.stat_titles), value = state.stats.totalWatched.toString()) }
        item { ActionSettingRow(stringResource(R.string.stat_hours), value = "%.1f".format(state.stats.totalHours)) }
        item { ActionSettingRow(stringResource(R.string.backup_export), stringResource(R.string.backup_export_summary), onClick = if (state.isWorking) null else onExport) }
        item { ActionSettingRow(stringResource(R.string.backup_import), stringResource(R.string.backup_import_summary), onClick = if (state.isWorking) null else onImport) }
    }
}

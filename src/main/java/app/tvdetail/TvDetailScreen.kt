/*
 * Builds the TV show detail screen from TvDetailViewModel's state flow. Inside a Scaffold it shows
 * a back button, then a spinner, a retry prompt or the lazy detail list. The Scaffold's snackbar
 * shows messages gathered by DownloadStateCollector. TvDetailScreenContent takes untyped
 * callbacks, and this function adapts them by casting their arguments to its own typed parameters.
 * Two dialogs follow from state: the download option picker while showDownloadOptions is set, and
 * a delete confirmation while pendingDeleteDownloadId is non-null. Most buttons fire
 * SeasonEventSender or EpisodeActionHandler objects that are remembered per view model.
 */
package app.tvdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LocalDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.TvDetail

/**
 * TV show detail: the first commit's list (TvDetailScreenContent) under a back button, its messages in
 * a snackbar (DownloadStateCollector), and the download dialogs.
 */
@Composable
fun TvDetailScreen(
    onBack: () -> Unit,
    onPlay: (PlaybackRequest) -> Unit,
    onTrailerClick: (Int, Any?, Any?, Any?) -> Unit,
    onMediaClick: (Media) -> Unit,
    onActorClick: (Any?) -> Unit,
    onSeasonClick: (Int, Any?, Any?) -> Unit,
    onEpisodeClick: (Int, Any?, Any?, Any?) -> Unit,
    onGenreClick: (Int, String) -> Unit,
    onOpenDownloadProgress: (Any?) -> Unit,
    viewModel: TvDetailViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below started, so the
    // screen keeps the last state it received.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Remembered so the collector below keeps writing to the same host across recompositions.
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on the view model, the collector starts once and restarts only for a new view model
    // instance. Only OpenDownloadProgress events leave through this lambda, carrying their
    // downloadId.
    LaunchedEffect(viewModel) {
        DownloadStateCollector(viewModel, snackbar, context) { event -> if (event is OpenDownloadProgress) onOpenDownloadProgress(event.downloadId) }.invoke(this)
    }
    // headerState lives here rather than in the header item, so its value survives the item
    // scrolling out of the list. The tagline in the header flips it.
    val headerState = remember { mutableStateOf(false) }
    val dimens = LocalDimens.current
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.collection_back)) }
            val detail = state.value.detail
            // Without detail, isLoading picks the spinner or the failure text with retry. Once
            // detail is set, the list shows even while loading.
            if (detail == null) {
                if (state.value.isLoading) {
                    CircularProgressIndicator(Modifier.padding(16.dp))
                } else {
                    // The retry button fires the code 0 sender, remembered per view model so
                    // recompositions reuse one instance.
                    val retry = remember(viewModel) { SeasonEventSender(viewModel, 0) }
                    Text(stringResource(R.string.tv_load_failed), Modifier.padding(horizontal = 16.dp))
                    Button(onClick = { retry.invoke() }, Modifier.padding(16.dp)) { Text(stringResource(R.string.retry)) }
                }
            } else {
                // TvDetailScreenContent is itself the LazyListScope content. Each adapter below
                // casts its Any? arguments to the types this screen's callbacks expect, so the
                // content must pass exactly those types.
                LazyColumn(
                    Modifier.fillMaxSize(),
                    content = TvDetailScreenContent(
                        detail,
                        state,
                        { request -> onPlay(request as PlaybackRequest) },
                        { id, name, video, backdrop -> onTrailerClick(id as Int, name, video, backdrop) },
                        viewModel,
                        { id, name -> onGenreClick(id as Int, name as String) },
                        headerState,
                        dimens,
                        onActorClick,
                        { tv, season, vm ->
                            // Opening a season also makes it the one shown on the next visit.
                            (vm as TvDetailViewModel).onEvent(SeasonOpened((season as SeasonSummary).seasonNumber))
                            // The earlier `as SeasonSummary` smart-casts season, so seasonNumber
                            // needs no second cast. The view model gets SeasonOpened before
                            // navigation starts.
                            onSeasonClick((tv as TvDetail).id, season.seasonNumber, tv.name)
                        },
                        { id, season, episode, name -> onEpisodeClick(id as Int, season, episode, name) },
                        { media -> onMediaClick(media as Media) },
                    ),
                )
            }
        }
    }
    // The dialog has no confirm button; tapping an option row passes that option to the code 0
    // EpisodeActionHandler. Cancel and outside taps both go through the code 3 sender.
    if (state.value.showDownloadOptions) {
        val dismiss = remember(viewModel) { SeasonEventSender(viewModel, 3) }
        val pick = remember(viewModel) { EpisodeActionHandler(viewModel, 0) }
        AlertDialog(
            onDismissRequest = { dismiss.invoke() },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { dismiss.invoke() }) { Text(stringResource(R.string.download_cancel)) } },
            text = { LazyColumn { items(state.value.downloadOptions) { o -> Text("${o.quality} · ${o.size}", Modifier.fillMaxWidth().clickable { pick(o) }.padding(8.dp)) } } },
        )
    }
    // Shown while a download id awaits confirmation. Delete sends ScreenAction.ClearPending
    // directly, while cancel and outside taps fire the code 4 sender.
    if (state.value.pendingDeleteDownloadId != null) {
        val dismiss = remember(viewModel) { SeasonEventSender(viewModel, 4) }
        AlertDialog(
            onDismissRequest = { dismiss.invoke() },
            confirmButton = { TextButton(onClick = { viewModel.onEvent(ScreenAction.ClearPending) }) { Text(stringResource(R.string.download_delete)) } },
            dismissButton = { TextButton(onClick = { dismiss.invoke() }) { Text(stringResource(R.string.download_cancel)) } },
            text = { Text(stringResource(R.string.download_delete_prompt)) },
        )
    }
}

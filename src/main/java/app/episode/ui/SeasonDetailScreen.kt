/*
 * Draws one season of a show and builds the two things its episodes need from the state: the
 * filtered, sorted episode list and a playback request. The screen collects SeasonDetailUiState
 * with lifecycle awareness and starts a refresh and an event collector once per view model. It
 * then shows either a load or retry panel, or the header, bulk download buttons, filter and sort
 * rows, search field, episode rows and cast. User actions reach the view model through numbered
 * EventDispatchers and EventLambdas, so the number used at each button decides what is sent. Three
 * dialogs (download all, quality choice and delete) show from state flags.
 */
package app.episode.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.MediaFormats
import app.theme.LocalDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import kotlinx.coroutines.launch

/**
 * Season detail: the first commit's header (SeasonDetailHeader), the episode list's controls, the
 * episodes with their actions, the cast, messages in a snackbar (FlowCollectorJob) and the download
 * dialogs.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SeasonDetailScreen(
    onBack: () -> Unit,
    onPlay: (PlaybackRequest) -> Unit,
    onEpisodeClick: (Int, Any?, Any?, Any?) -> Unit,
    onActorClick: (Any?) -> Unit,
    onOpenDownloadProgress: (Any?) -> Unit,
    viewModel: DetailViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state = uiState.value
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    // refreshSeason runs in its own child coroutine, so the event collector starts without waiting
    // for it; both are cancelled when the screen leaves or the view model changes.
    LaunchedEffect(viewModel) {
        // The queued markers load when the screen opens.
        launch { viewModel.refreshSeason() }
        // Only OpenDownloadProgress events are acted on here; any other non-message event that
        // reaches this callback is dropped.
        FlowCollectorJob(viewModel, snackbar, context) { event -> if (event is OpenDownloadProgress) onOpenDownloadProgress(event.downloadId) }
    }
    val dimens = LocalDimens.current
    // The list is remembered per view model so the handlers keep their identity across
    // recompositions. The numbers used below are: 0 retries the load, 2 asks to download all, 7
    // deletes all downloads, 3 and 4 accept or close the download-all dialog, 1 closes the quality
    // picker, and 5 and 6 confirm or dismiss the delete.
    val send = remember(viewModel) { (0..8).map { EventDispatcher(viewModel, it) } }
    // Receives each new text of the search field.
    val onQuery = remember(viewModel) { EventLambda(1, viewModel) }
    val season = state.season
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item { TextButton(onClick = onBack) { Text(stringResource(R.string.collection_back)) } }
            // Until the season loads, the list shows the show's name (falling back to showName)
            // with a spinner while loading, or a failure text and a retry button afterwards;
            // return@LazyColumn keeps every later item out.
            if (season == null) {
                item {
                    Column(Modifier.padding(16.dp)) {
                        Text(state.show?.name ?: state.showName, style = MaterialTheme.typography.labelLarge)
                        if (state.isLoading) CircularProgressIndicator() else {
                            Text(stringResource(R.string.season_load_failed))
                            Button(onClick = { send[0].invoke() }) { Text(stringResource(R.string.retry)) }
                        }
                    }
                }
                return@LazyColumn
            }
            // The header's play callback turns the episode into a PlaybackRequest built from the
            // current state.
            item { SeasonDetailHeader(dimens, season, uiState, viewModel) { ep -> onPlay(playbackRequest(state, ep)) } }
            item {
                Column(Modifier.padding(horizontal = dimens.screenPadding)) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
                        TextButton(onClick = { send[2].invoke() }) { Text(stringResource(R.string.season_download_all)) }
                        TextButton(onClick = { send[7].invoke() }) { Text(stringResource(R.string.season_delete_all_downloads)) }
                    }
                }
            }
            // The filter list, then the sort list with hiding watched episodes after it.
            LazyRowContent(viewModel, uiState, 0).invoke(this)
            LazyRowContent(viewModel, uiState, 1).invoke(this)
            item { OutlinedTextField(state.query, onQuery, Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding), label = { Text(stringResource(R.string.season_search_episodes)) }, singleLine = true) }
            // The empty message, the rows and their keys all come from this one filtered list.
            val episodes = visibleEpisodes(state)
            if (episodes.isEmpty()) item { Text(stringResource(R.string.season_no_episodes), Modifier.padding(16.dp)) }
            // One row renderer in kind 0 serves the whole list and is called once per index; rows
            // are keyed by episode id.
            @Suppress("UNCHECKED_CAST") val rows = EpisodeListItem(episodes, onPlay as (Any?) -> Unit, uiState, viewModel, onEpisodeClick, 0)
            items(episodes.size, key = { episodes[it].id }) { i -> rows.invoke(this, i) }
            if (season.cast.isNotEmpty()) item { SeasonCastRow(season, dimens, onActorClick) }
        }
    }
    if (state.showDownloadAllConfirm) {
        AlertDialog(
            onDismissRequest = { send[4].invoke() },
            confirmButton = { TextButton(onClick = { send[3].invoke() }) { Text(stringResource(R.string.season_start_downloads)) } },
            dismissButton = { TextButton(onClick = { send[4].invoke() }) { Text(stringResource(R.string.download_cancel)) } },
            text = { Text(stringResource(R.string.season_download_all_prompt, state.downloadAllCount, MediaFormats.formatFileSize(state.downloadAllSizeBytes))) },
        )
    }
    // The quality picker has no confirm button: tapping an option sends it through EventLambda 0,
    // and both dismissing and Cancel send 1.
    if (state.showDownloadOptions) {
        val pick = remember(viewModel) { EventLambda(0, viewModel) }
        AlertDialog(
            onDismissRequest = { send[1].invoke() },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { send[1].invoke() }) { Text(stringResource(R.string.download_cancel)) } },
            text = { LazyColumn { items(state.downloadOptions) { o -> Text("${o.quality} · ${o.size}", Modifier.fillMaxWidth().clickable { pick(o) }.padding(8.dp)) } } },
        )
    }
    // The delete confirmation shows whenever a download id is parked in the state.
    if (state.pendingDeleteDownloadId != null) {
        AlertDialog(
            onDismissRequest = { send[6].invoke() },
            confirmButton = { TextButton(onClick = { send[5].invoke() }) { Text(stringResource(R.string.download_delete)) } },
            dismissButton = { TextButton(onClick = { send[6].invoke() }) { Text(stringResource(R.string.download_cancel)) } },
            text = { Text(stringResource(R.string.download_delete_prompt)) },
        )
    }
}

/** The season's episodes after the filter, the search text, hiding of watched ones and the sort. */
internal fun visibleEpisodes(state: SeasonDetailUiState): List<Episode> {
    // The filters apply in turn, and the sort comes last; a null season gives an empty list.
    // Episodes with no progress count as unwatched, while DOWNLOADED needs a completed download.
    // The search is trimmed, case-insensitive and on the name only, so " pilot " keeps "The
    // Pilot".
    val episodes = state.season?.episodes.orEmpty().filter { ep ->
        when (state.filter) {
            SeasonFilter.ALL -> true
            SeasonFilter.UNWATCHED -> state.progressFor(ep)?.completed != true
            SeasonFilter.AIRED -> ep.hasAired
            SeasonFilter.DOWNLOADED -> state.downloadItemFor(ep)?.isCompleted == true
        }
    }.filter { state.query.isBlank() || it.name.contains(state.query.trim(), ignoreCase = true) }
        .filter { !state.hideWatched || state.progressFor(it)?.completed != true }
    // sortedBy is stable, so episodes with equal keys keep their filtered order; TITLE compares
    // lowercased names.
    return when (state.sort) {
        SeasonSort.DEFAULT -> episodes.sortedBy { it.episodeNumber }
        SeasonSort.TITLE -> episodes.sortedBy { it.name.lowercase() }
    }
}

/**
 * Builds the request to play one episode. Its title reads like "S2:E5 Reunion", and the poster
 * falls back from the show's to the season's. Playback resumes at the saved position only when
 * progress exists and is not completed; otherwise it starts at 0, so finished episodes start over.
 */
internal fun playbackRequest(state: SeasonDetailUiState, ep: Episode): PlaybackRequest {
    val progress = state.progressFor(ep)
    return PlaybackRequest(
        state.tvId, MediaType.TV, state.show?.name ?: state.showName, "S${ep.seasonNumber}:E${ep.episodeNumber} ${ep.name}".trim(),
        state.show?.posterPath ?: state.season?.posterPath, state.show?.backdropPath, ep.stillPath, ep.seasonNumber, ep.episodeNumber,
        ep.id, state.show?.imdbId, if (progress != null && !progress.completed) progress.positionMs else 0L, state.season?.episodes?.size,
    )
}

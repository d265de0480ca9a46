package app.episode.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.MediaFormats
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.WatchProgress

/**
 * Season detail: the season's episodes with filter, sort and search, marking, the binge queue and
 * downloads (one episode, the whole season with its size estimate, or deleting all).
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
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    var message by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ShowMessage -> message = event.messageRes
                is OpenDownloadProgress -> onOpenDownloadProgress(event.downloadId)
            }
        }
    }
    val season = state.season
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item { TextButton(onClick = onBack) { Text("Back") } }
        message?.let { item { Text(stringResource(it)) } }
        item {
            Text(state.show?.name ?: state.showName, style = MaterialTheme.typography.labelLarge)
            Text(season?.name ?: "Season ${state.seasonNumber}", style = MaterialTheme.typography.headlineSmall)
        }
        if (season == null) {
            item { if (state.isLoading) CircularProgressIndicator() else Button(onClick = { viewModel.onEvent(RetryLoadTvDetail) }) { Text("Retry") } }
            return@LazyColumn
        }
        item {
            Text("${state.completedEpisodeCount()} / ${season.episodes.size} watched")
            state.resumeEpisode()?.let { ep -> Button(onClick = { onPlay(playbackRequest(state, ep)) }) { Text("Play S${ep.seasonNumber}:E${ep.episodeNumber}") } }
        }
        item {
            FlowRow {
                TextButton(onClick = { viewModel.markAllWatched() }) { Text("Mark all watched") }
                TextButton(onClick = { viewModel.markAllUnwatched() }) { Text("Mark all unwatched") }
            }
        }
        item {
            FlowRow {
                TextButton(onClick = { viewModel.onEvent(DownloadAllRequest) }) { Text("Download all") }
                TextButton(onClick = { viewModel.onEvent(DeleteAllDownloads) }) { Text("Delete all downloads") }
            }
        }
        item {
            FlowRow { SeasonFilter.entries.forEach { f -> TextButton(onClick = { viewModel.onEvent(FilterChanged(f)) }) { Text(if (f == state.filter) "[${f.name}]" else f.name) } } }
        }
        item {
            FlowRow {
                SeasonSort.entries.forEach { s -> TextButton(onClick = { viewModel.onEvent(SortChanged(s)) }) { Text(if (s == state.sort) "[Sort ${s.name}]" else "Sort ${s.name}") } }
                TextButton(onClick = { viewModel.onEvent(ToggleHideWatched) }) { Text(if (state.hideWatched) "Show watched" else "Hide watched") }
            }
        }
        item {
            OutlinedTextField(state.query, { viewModel.onEvent(QueryChanged(it)) }, Modifier.fillMaxWidth(), label = { Text("Search episodes") })
        }
        items(visibleEpisodes(state)) { ep ->
            val watched = state.progressFor(ep)?.completed == true
            val download = state.downloadItemFor(ep)
            Column(Modifier.fillMaxWidth().padding(4.dp)) {
                Text("E${ep.episodeNumber} ${ep.name}", Modifier.fillMaxWidth().clickable { onEpisodeClick(state.tvId, ep.seasonNumber, ep.episodeNumber, state.show?.name ?: state.showName) }.padding(4.dp))
                FlowRow {
                    TextButton(onClick = { viewModel.onEvent(MarkWatched(ep)) }) { Text(if (watched) "Watched" else "Mark watched") }
                    TextButton(onClick = { viewModel.onEvent(MarkUpTo(ep)) }) { Text("Up to") }
                    TextButton(onClick = { viewModel.onEvent(AddToQueueAction(ep)) }) { Text(if (WatchProgress.episodeKey(state.tvId, ep.seasonNumber, ep.episodeNumber) in state.queuedEpisodeKeys) "Queued" else "Queue") }
                    TextButton(onClick = { viewModel.onEvent(DownloadEpisodeAction(ep)) }) { Text(download?.let { "Download ${it.status.name.lowercase()}" } ?: "Download") }
                }
            }
        }
        items(season.cast) { c -> Text("${c.name} · ${c.character}", Modifier.clickable { onActorClick(c.id) }.padding(4.dp)) }
    }
    if (state.showDownloadAllConfirm) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(DismissDialogs) },
            confirmButton = { TextButton(onClick = { viewModel.onEvent(LoadAllEpisodesRequest) }) { Text("Start downloads") } },
            dismissButton = { TextButton(onClick = { viewModel.onEvent(DismissDialogs) }) { Text("Cancel") } },
            text = { Text("Download ${state.downloadAllCount} episodes (about ${MediaFormats.formatFileSize(state.downloadAllSizeBytes)})?") },
        )
    }
    if (state.showDownloadOptions) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(ClearPendingEpisode) },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { viewModel.onEvent(ClearPendingEpisode) }) { Text("Cancel") } },
            text = { LazyColumn { items(state.downloadOptions) { o -> Text("${o.quality} · ${o.size}", Modifier.fillMaxWidth().clickable { viewModel.onEvent(DownloadOptionPickedAction(o)) }.padding(8.dp)) } } },
        )
    }
    if (state.pendingDeleteDownloadId != null) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(DismissDownloadOptions) },
            confirmButton = { TextButton(onClick = { viewModel.onEvent(ClearPendingRequest) }) { Text("Delete") } },
            dismissButton = { TextButton(onClick = { viewModel.onEvent(DismissDownloadOptions) }) { Text("Cancel") } },
            text = { Text("Delete this download?") },
        )
    }
}

/** The season's episodes after the filter, the search text, hiding of watched ones and the sort. */
internal fun visibleEpisodes(state: SeasonDetailUiState): List<Episode> {
    val episodes = state.season?.episodes.orEmpty().filter { ep ->
        when (state.filter) {
            SeasonFilter.ALL -> true
            SeasonFilter.UNWATCHED -> state.progressFor(ep)?.completed != true
            SeasonFilter.AIRED -> ep.hasAired
            SeasonFilter.DOWNLOADED -> state.downloadItemFor(ep)?.isCompleted == true
        }
    }.filter { state.query.isBlank() || it.name.contains(state.query.trim(), ignoreCase = true) }
        .filter { !state.hideWatched || state.progressFor(it)?.completed != true }
    return when (state.sort) {
        SeasonSort.DEFAULT -> episodes.sortedBy { it.episodeNumber }
        SeasonSort.TITLE -> episodes.sortedBy { it.name.lowercase() }
    }
}

internal fun playbackRequest(state: SeasonDetailUiState, ep: Episode): PlaybackRequest {
    val progress = state.progressFor(ep)
    return PlaybackRequest(
        state.tvId, MediaType.TV, state.show?.name ?: state.showName, "S${ep.seasonNumber}:E${ep.episodeNumber} ${ep.name}".trim(),
        state.show?.posterPath ?: state.season?.posterPath, state.show?.backdropPath, ep.stillPath, ep.seasonNumber, ep.episodeNumber,
        ep.id, state.show?.imdbId, if (progress != null && !progress.completed) progress.positionMs else 0L, state.season?.episodes?.size,
    )
}

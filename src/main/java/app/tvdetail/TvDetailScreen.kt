package app.tvdetail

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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.WatchProgress

/** TV show detail: header, watchlist, genres, cast, seasons and the selected season's episodes. */
@OptIn(ExperimentalLayoutApi::class)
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
    val state by viewModel.state.collectAsStateWithLifecycle()
    val detail = state.detail
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item { TextButton(onClick = onBack) { Text("Back") } }
        if (detail == null) {
            item { if (state.isLoading) CircularProgressIndicator() else Button(onClick = { viewModel.onEvent(RefreshRequested) }) { Text("Retry") } }
            return@LazyColumn
        }
        item {
            Text(detail.name, style = MaterialTheme.typography.headlineSmall)
            Text(detail.overview)
            Button(onClick = { viewModel.onEvent(ToggleWatchlistRequested) }) { Text(if (state.inWatchlist) "In watchlist" else "Add to watchlist") }
            detail.videos.firstOrNull()?.let { v -> TextButton(onClick = { onTrailerClick(detail.id, detail.name, v, null) }) { Text("Trailer") } }
            FlowRow { detail.genres.forEach { g -> TextButton(onClick = { onGenreClick(g.id, g.name) }) { Text(g.name) } } }
        }
        val resume = state.latestProgress
        val next = state.nextUnwatchedEpisode()
        item {
            FlowRow {
                if (resume != null) {
                    Button(onClick = { onPlay(episodeRequest(state, resume.seasonNumber ?: 1, resume.episodeNumber ?: 1, resume.episodeId, resume.stillPath, resume.subtitle, resume.positionMs)) }) { Text("Resume S${resume.seasonNumber}:E${resume.episodeNumber}") }
                    TextButton(onClick = { viewModel.onEvent(ScreenAction.ClearResumeKey) }) { Text("Clear") }
                }
                if (next != null) {
                    Button(onClick = { onPlay(episodeRequest(state, next.seasonNumber, next.episodeNumber, next.id, next.stillPath, "S${next.seasonNumber}:E${next.episodeNumber} ${next.name}".trim(), 0L)) }) { Text("Play next S${next.seasonNumber}:E${next.episodeNumber}") }
                }
            }
        }
        items(detail.seasons) { season ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.onEvent(ToggleSeason(season.seasonNumber)) }.padding(8.dp)) {
                Text(season.name, Modifier.weight(1f))
                TextButton(onClick = { onSeasonClick(detail.id, season.seasonNumber, detail.name) }) { Text("Open") }
            }
        }
        val selected = state.seasons[state.selectedSeason]
        items(selected?.detail?.episodes.orEmpty()) { ep ->
            val watched = state.progressFor(ep)?.completed == true
            val download = state.downloadItemFor(ep)
            Column(Modifier.fillMaxWidth().padding(4.dp)) {
                Text("E${ep.episodeNumber} ${ep.name}", Modifier.fillMaxWidth().clickable { onEpisodeClick(detail.id, ep.seasonNumber, ep.episodeNumber, detail.name) }.padding(4.dp))
                FlowRow {
                    TextButton(onClick = { viewModel.onEvent(MarkWatched(ep)) }) { Text(if (watched) "Watched" else "Mark watched") }
                    TextButton(onClick = { viewModel.onEvent(MarkUpTo(ep)) }) { Text("Up to") }
                    TextButton(onClick = { viewModel.onEvent(AddToQueue(ep)) }) { Text(if (WatchProgress.episodeKey(detail.id, ep.seasonNumber, ep.episodeNumber) in state.queuedEpisodeKeys) "Queued" else "Queue") }
                    TextButton(onClick = { viewModel.onEvent(DownloadEpisode(ep)) }) { Text(download?.let { "Download ${it.status.name.lowercase()}" } ?: "Download") }
                }
            }
        }
        items(detail.cast.take(10)) { c -> Text("${c.name} · ${c.character}", Modifier.fillMaxWidth().clickable { onActorClick(c.id) }.padding(4.dp)) }
        items(detail.similar) { m -> Text(m.title, Modifier.clickable { onMediaClick(m) }.padding(4.dp)) }
    }
    if (state.showDownloadOptions) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(DismissDownloadOptions) },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { viewModel.onEvent(DismissDownloadOptions) }) { Text("Cancel") } },
            text = { LazyColumn { items(state.downloadOptions) { o -> Text("${o.quality} · ${o.size}", Modifier.fillMaxWidth().clickable { viewModel.onEvent(DownloadOptionPicked(o)) }.padding(8.dp)) } } },
        )
    }
    state.pendingDeleteDownloadId?.let { id ->
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(ScreenAction.ClearPending) },
            confirmButton = { TextButton(onClick = { viewModel.onEvent(ScreenAction.ClearPending); onOpenDownloadProgress(id) }) { Text("Open download") } },
            dismissButton = { TextButton(onClick = { viewModel.onEvent(ScreenAction.ClearPending) }) { Text("Close") } },
            text = { Text("Already downloaded") },
        )
    }
}

private fun episodeRequest(state: TvDetailUiState, season: Int, episode: Int, episodeId: Int?, stillPath: String?, subtitle: String, startMs: Long): PlaybackRequest {
    val detail = state.detail
    return PlaybackRequest(
        state.tvId, MediaType.TV, detail?.name.orEmpty(), subtitle, detail?.posterPath, detail?.backdropPath, stillPath,
        season, episode, episodeId, detail?.imdbId, startMs, state.seasons[season]?.detail?.episodes?.size,
    )
}

package app.tvdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.fentenex.cinema.domain.model.PlaybackRequest

/** TV show detail: header, watchlist, genres, cast, seasons and the selected season's episodes. */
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
            Row { detail.genres.forEach { g -> TextButton(onClick = { onGenreClick(g.id, g.name) }) { Text(g.name) } } }
        }
        items(detail.cast.take(10)) { c -> Text("${c.name} · ${c.character}", Modifier.fillMaxWidth().clickable { onActorClick(c.id) }.padding(4.dp)) }
        items(detail.seasons) { season ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.onEvent(ToggleSeason(season.seasonNumber)) }.padding(8.dp)) {
                Text(season.name, Modifier.weight(1f))
                TextButton(onClick = { onSeasonClick(detail.id, season.seasonNumber, detail.name) }) { Text("Open") }
            }
        }
        val selected = state.seasons[state.selectedSeason]
        items(selected?.detail?.episodes.orEmpty()) { ep ->
            val watched = state.progressFor(ep)?.completed == true
            Row(Modifier.fillMaxWidth().clickable { onEpisodeClick(detail.id, ep.seasonNumber, ep.episodeNumber, detail.name) }.padding(8.dp)) {
                Text("E${ep.episodeNumber} ${ep.name}", Modifier.weight(1f))
                TextButton(onClick = { viewModel.onEvent(MarkWatched(ep)) }) { Text(if (watched) "Watched" else "Mark watched") }
            }
        }
        items(detail.similar) { m -> Text(m.title, Modifier.clickable { onMediaClick(m) }.padding(4.dp)) }
    }
}

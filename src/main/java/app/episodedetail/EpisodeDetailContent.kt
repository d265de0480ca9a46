/*
 * Draws the episode detail screen from one EpisodeDetailUiState and sends the user's choices back
 * out. Retry, the watched toggle and closing the download menu or delete dialog go through
 * onAction as EpisodeDetailAction values. Play, next episode, trailer, guest star taps and picked
 * download options each go to their own callback. The body shows one of three views: the loaded
 * episode, a spinner, or a failure with retry. Apart from scroll position nothing is kept locally,
 * so the caller's state decides whether the download menu and the delete dialog are open.
 */
package app.episodedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalDimens
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.MediaFormats
import app.profile.MediaItemContent
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.CastMember
import com.fentenex.cinema.domain.model.DownloadOption

/**
 * The episode detail screen body: the episode's facts and overview with the watched and download
 * buttons, the download options menu and the delete confirmation. Every user action goes to [onAction].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EpisodeDetailContent(
    state: EpisodeDetailUiState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onAction: (EpisodeDetailAction) -> Unit,
    /** A picked download option (SettingsActionLambda kind 19). */
    onDownloadOption: (DownloadOption) -> Any? = {},
    onPlay: () -> Unit = {},
    onPlayFromStart: () -> Unit = {},
    /** Null when the season has no episode after this one. */
    onNextEpisode: (() -> Unit)? = null,
    onTrailer: (() -> Unit)? = null,
    onGuestStarClick: (Int) -> Unit = {},
) {
    // The title falls back to the plain showName until the show's full detail has loaded into
    // state.show.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.show?.name ?: state.showName) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.episode_detail_back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        val episode = state.detail?.episode
        // The Scaffold's padding keeps every branch below the top bar and clear of the snackbar
        // area.
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The order of the cases matters. A loaded episode wins over isLoading, so a reload
            // keeps the content on screen instead of a spinner. The failure view appears only when
            // there is neither an episode nor a load in progress.
            when {
                episode != null -> Column(
                    Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Seasons and episode numbers go through MediaFormats.formatEpisode; the label
                    // shows above the episode name.
                    Text(MediaFormats.formatEpisode(episode.seasonNumber, episode.episodeNumber), style = MaterialTheme.typography.labelLarge)
                    Text(episode.name, style = MaterialTheme.typography.headlineSmall)
                    // Only the parts that exist are joined. An episode with an air date but no
                    // runtime shows just the date, and one with neither shows an empty line.
                    Text(listOfNotNull(episode.airDate, episode.runtime?.let { MediaFormats.formatMinutes(it) }).joinToString("  ·  "))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = onPlay) {
                            // The label becomes Resume only when the progress is unfinished and
                            // its position is past 0. For example, progress at positionMs 0 still
                            // reads Play.
                            Text(stringResource(if (state.hasResumableProgress()) R.string.episode_detail_resume else R.string.episode_detail_play))
                        }
                        // A started episode can also be played from its beginning.
                        if (state.hasResumableProgress()) OutlinedButton(onClick = onPlayFromStart) { Text(stringResource(R.string.episode_detail_play_from_start)) }
                        // The Next and Trailer buttons appear only when the caller passes a
                        // non-null callback, so the caller decides whether a next episode or a
                        // trailer exists.
                        if (onNextEpisode != null) OutlinedButton(onClick = onNextEpisode) { Text(stringResource(R.string.episode_detail_next)) }
                        if (onTrailer != null) OutlinedButton(onClick = onTrailer) { Text(stringResource(R.string.episode_detail_trailer)) }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = { onAction(EpisodeDetailAction.ToggleWatchedClicked) }) {
                            // Any stored progress, even a partial one, switches the label to
                            // mark-unwatched. This is a looser test than hasResumableProgress.
                            Text(stringResource(if (state.progress != null) R.string.episode_detail_mark_unwatched else R.string.episode_detail_mark_watched))
                        }
                        Box {
                            OutlinedButton(onClick = { onAction(EpisodeDetailAction.DownloadClicked) }) {
                                // The label reads downloaded only when a download exists and
                                // isCompleted is true. No download, or one still running, reads
                                // download.
                                Text(stringResource(if (state.download?.isCompleted == true) R.string.episode_detail_downloaded else R.string.episode_detail_download))
                            }
                            // The menu is anchored to the Box around the download button. Its
                            // visibility comes only from showDownloadOptionsSheet, so both opening
                            // and closing go through state.
                            DropdownMenu(
                                expanded = state.showDownloadOptionsSheet,
                                onDismissRequest = { onAction(EpisodeDetailAction.DismissDownloadOptionsMenu) },
                            ) {
                                // With an empty downloadOptions list the menu can be open yet show
                                // no items.
                                state.downloadOptions.forEach { option ->
                                    DropdownMenuItem(
                                        text = { Text(option.label) },
                                        onClick = { onDownloadOption(option) },
                                    )
                                }
                            }
                        }
                    }
                    Text(episode.overview, style = MaterialTheme.typography.bodyMedium)
                    // A missing guest star list becomes empty, so the row then draws nothing.
                    val guestStars = state.detail?.guestStars.orEmpty()
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Items are created by index. A tap casts the clicked value to CastMember
                        // and passes its id to onGuestStarClick.
                        items(guestStars.size) { MediaItemContent(guestStars, { onGuestStarClick((it as CastMember).id) }, 1)(this, it) }
                    }
                    // The crew, a tap opens the person's page like a guest star's.
                    EpisodeCrewRow(episode, LocalDimens.current, onGuestStarClick)
                }
                // Reached only while loading with no episode yet.
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                else -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Shown once loading has ended without an episode; Retry asks for the load
                    // again through onAction.
                    Text(stringResource(R.string.episode_detail_load_failed))
                    TextButton(onClick = { onAction(EpisodeDetailAction.Retry) }) { Text(stringResource(R.string.episode_detail_retry)) }
                }
            }
        }
    }
    // The dialog sits outside the Scaffold and is shown purely from showDeleteDialog. Tapping
    // outside and Cancel both send DismissDeleteDialog, and only the confirm button sends
    // ConfirmDeleteDownload.
    if (state.showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { onAction(EpisodeDetailAction.DismissDeleteDialog) },
            title = { Text(stringResource(R.string.episode_detail_delete_download)) },
            confirmButton = {
                TextButton(onClick = { onAction(EpisodeDetailAction.ConfirmDeleteDownload) }) { Text(stringResource(R.string.episode_detail_delete)) }
            },
            dismissButton = {
                TextButton(onClick = { onAction(EpisodeDetailAction.DismissDeleteDialog) }) { Text(stringResource(R.string.episode_detail_cancel)) }
            },
        )
    }
}

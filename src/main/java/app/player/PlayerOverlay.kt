package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import app.theme.PlayerDimens
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.AspectRatioMode
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamRendition
import app.profile.ContentRowRenderer
import app.data.MediaFormats
import app.episode.ui.StreamProviderItem
import app.navigation.NavigationAction
import app.theme.LocalScenaExtendedColors
import java.util.Locale

private val Scrim = Color(0x99000000)

/** mm:ss, or h:mm:ss from an hour on; negative times read as 0:00. */
internal fun formatPlayerTime(ms: Long): String {
    val total = (ms.coerceAtLeast(0L) / 1000)
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
}

/** Spinner while resolving or buffering, the error panel after a failure, and the retry countdown. */
@Composable
fun PlaybackStatusOverlay(state: PlayerUiState, onAction: (PlayerAction) -> Unit, onWebPlayer: () -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        val error = state.error
        when {
            error != null -> PlaybackErrorMessage(state, onAction, onWebPlayer, onClose)
            state.isLoading -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AnimatedVisibility(true) { with(AnimatedIconContent) { Content() } }
                val countdown = state.retryCountdown
                if (state.isRetrying) {
                    Text(
                        stringResource(R.string.player_retrying, state.retryAttempt) + (countdown?.let { " ($it)" } ?: ""),
                        color = Color.White,
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
    }
}

/** The failure: its category, the diagnostics text, retry and the web-player fallback. */
@Composable
fun PlaybackErrorMessage(state: PlayerUiState, onAction: (PlayerAction) -> Unit, onWebPlayer: () -> Unit, onClose: () -> Unit) {
    Column(
        Modifier.padding(24.dp).background(Scrim, RoundedCornerShape(12.dp)).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.player_error_title) + (state.errorCategory?.let { " (${it.name.lowercase()})" } ?: ""),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
        )
        if (state.errorDiagnostics.isNotBlank()) {
            Text(state.errorDiagnostics, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 8.dp))
        }
        Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = NavigationAction(24, onAction)) { Text(stringResource(R.string.player_retry)) }
            if (!state.trailer && !state.isEmbedActive) {
                TextButton(onClick = onWebPlayer) { Text(stringResource(R.string.player_web_player)) }
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.player_close)) }
        }
    }
}

/** The overlay's top bar (PlayerControlsOverlay): back, the title with its subtitle, and the source playing. */
@Composable
fun PlayerTopBar(state: PlayerUiState, onAction: (Any?) -> Unit, modifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(PlayerAction.BackPressed) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Column(Modifier.weight(1f)) {
                Text(state.request.title, color = Color.White, style = MaterialTheme.typography.titleMedium)
                if (state.request.subtitle.isNotBlank()) {
                    Text(state.request.subtitle, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                }
            }
            state.currentSource?.let { Text(it.label, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall) }
        }
}

/** The overlay's centre transport buttons (PlayerControlsOverlay); none while an embed or a trailer plays. */
@Composable
fun PlayerCenterControls(state: PlayerUiState, onAction: (Any?) -> Unit, modifier: Modifier = Modifier) {
        if (!state.isEmbedActive && !state.trailer) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (state.request.isEpisode) {
                    IconActionButton(Icons.Filled.SkipPrevious, stringResource(R.string.player_previous_episode), onClick = NavigationAction(12, onAction))
                }
                IconActionButton(Icons.Filled.Replay10, stringResource(R.string.player_skip_back), onClick = NavigationAction(9, onAction))
                IconActionButton(
                    if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    stringResource(if (state.isPlaying) R.string.player_pause else R.string.player_play),
                    Modifier.size(64.dp),
                    onClick = NavigationAction(2, onAction),
                )
                IconActionButton(Icons.Filled.Forward10, stringResource(R.string.player_skip_forward), onClick = NavigationAction(10, onAction))
                if (state.request.isEpisode) {
                    IconActionButton(Icons.Filled.SkipNext, stringResource(R.string.player_next_episode), onClick = NavigationAction(11, onAction))
                }
            }
        }
}

/** The overlay's bottom part (PlayerControlsOverlay): the progress bar and the row of setting buttons. */
@Composable
fun PlayerBottomBar(state: PlayerUiState, onAction: (Any?) -> Unit, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            if (!state.isEmbedActive && !state.trailer) PlayerProgressBar(state, onAction)
            PlaybackControlsRow(state, onAction, { onAction(PlayerAction.ToggleLock) })
        }
}

/** The row of setting buttons under the progress bar. */
@Composable
fun PlaybackControlsRow(state: PlayerUiState, onAction: (PlayerAction) -> Unit, onLock: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        IconActionButton(Icons.Filled.LockOpen, stringResource(R.string.player_lock), onClick = onLock)
        Row {
            if (state.request.isEpisode) {
                IconActionButton(Icons.Filled.ViewList, stringResource(R.string.player_episodes), onClick = NavigationAction(8, onAction))
            }
            IconActionButton(Icons.Filled.VideoLibrary, stringResource(R.string.player_sources)) { onAction(PlayerAction.ShowOverlay(OverlayState.SOURCES)) }
            if (state.currentProvider?.hasLadder == true) {
                IconActionButton(Icons.Filled.HighQuality, stringResource(R.string.player_quality), onClick = NavigationAction(6, onAction))
            }
            if (!state.isEmbedActive) {
                // Audio, subtitles, speed and aspect ratio are in the settings panel.
                IconActionButton(Icons.Filled.Settings, stringResource(R.string.player_settings), onClick = NavigationAction(15, onAction))
            }
        }
    }
}

@Composable
fun IconActionButton(icon: ImageVector, description: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = description, tint = Color.White, modifier = Modifier.fillMaxSize(0.8f))
    }
}

/** Position / duration and a slider; the seek is sent when the finger lifts. */
@Composable
fun PlayerProgressBar(state: PlayerUiState, onAction: (PlayerAction) -> Unit, modifier: Modifier = Modifier) {
    val duration = state.durationMs.coerceAtLeast(0L)
    var dragFraction by remember { mutableStateOf<Float?>(null) }
    val fraction = dragFraction ?: if (duration > 0L) (state.currentPositionMs.toFloat() / duration).coerceIn(0f, 1f) else 0f
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(formatPlayerTime((fraction * duration).toLong()), color = Color.White, style = MaterialTheme.typography.labelSmall)
        // The bar is ProgressBarDrawer's (track, buffered segment, played segment and thumb); the slider on it only takes the drag.
        Box(Modifier.weight(1f).padding(horizontal = 8.dp), contentAlignment = Alignment.Center) {
            val colors = LocalScenaExtendedColors.current
            Canvas(Modifier.fillMaxWidth().height(40.dp), onDraw = ProgressBarDrawer(LocalDensity.current, colors.trackBackground, colors.textTertiary, state, MaterialTheme.colorScheme.primary, fraction, PlayerDimens()))
            Slider(
                value = fraction,
                onValueChange = { dragFraction = it },
                onValueChangeFinished = {
                    dragFraction?.let { onAction(SeekToAction((it * duration).toLong())) }
                    dragFraction = null
                },
                enabled = duration > 0L,
                colors = SliderDefaults.colors(thumbColor = Color.Transparent, activeTrackColor = Color.Transparent, inactiveTrackColor = Color.Transparent, disabledThumbColor = Color.Transparent, disabledActiveTrackColor = Color.Transparent, disabledInactiveTrackColor = Color.Transparent),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Text(formatPlayerTime(duration), color = Color.White, style = MaterialTheme.typography.labelSmall)
    }
}

/** What a drag is changing: the seek target and its delta, or the brightness / volume level. */
@Composable
fun SeekFeedbackOverlay(state: GestureIndicator, modifier: Modifier = Modifier) {
    val text = when (state.kind) {
        GestureIndicatorState.NONE -> return
        GestureIndicatorState.SEEK -> formatPlayerTime(state.seekTargetMs) + "  " + SeekDeltaLabel(state.seekDeltaMs)
        GestureIndicatorState.BRIGHTNESS -> stringResource(R.string.player_brightness, (state.value * 100).toInt())
        GestureIndicatorState.VOLUME -> stringResource(R.string.player_volume, (state.value * 100).toInt())
    }
    Text(text, color = Color.White, style = MaterialTheme.typography.titleLarge, modifier = modifier.background(Scrim, RoundedCornerShape(8.dp)).padding(16.dp))
}

/** "+12s" / "-1:05" for a seek delta. */
internal fun SeekDeltaLabel(deltaMs: Long): String {
    val sign = if (deltaMs < 0) "-" else "+"
    val seconds = kotlin.math.abs(deltaMs) / 1000
    return if (seconds < 60) "$sign${seconds}s" else sign + formatPlayerTime(kotlin.math.abs(deltaMs))
}

/** The double-tap badge: the seconds skipped so far in this series, on the side tapped. */
@Composable
fun SeekDeltaBadge(visible: Boolean, delta: Int, modifier: Modifier = Modifier) {
    AnimatedVisibility(visible, modifier, enter = fadeIn(), exit = fadeOut()) {
        Text(if (delta < 0) "\u2212${-delta}s" else "+${delta}s", color = Color.White, style = MaterialTheme.typography.titleLarge, modifier = Modifier.background(Scrim, RoundedCornerShape(24.dp)).padding(horizontal = 20.dp, vertical = 10.dp))
    }
}

/** Resume from the saved position, or start over. */
@Composable
fun ResumePrompt(positionMs: Long, onAction: (PlayerAction) -> Unit, onResume: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.background(Scrim, RoundedCornerShape(12.dp)).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.player_resume_title, formatPlayerTime(positionMs)), color = Color.White, style = MaterialTheme.typography.titleMedium)
        Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = NavigationAction(13, onAction)) { Text(stringResource(R.string.player_start_over)) }
            TextButton(onClick = onResume) { Text(stringResource(R.string.player_resume)) }
        }
    }
}

/** The side panel for the open overlay: settings, episodes, sources, qualities, tracks, speed, aspect ratio. */
@Composable
fun PlayerSettingsPanel(state: PlayerUiState, onAction: (PlayerAction) -> Unit, modifier: Modifier = Modifier) {
    if (state.overlay == OverlayState.NONE) return
    Box(modifier.fillMaxSize().pointerInput(Unit) { CollectAndMapCoroutine(this, NavigationAction(17, onAction)).run() }) {
        Column(Modifier.align(Alignment.CenterEnd).width(320.dp).fillMaxHeight().background(LocalScenaExtendedColors.current.panelBackground).padding(vertical = 8.dp)) {
            if (state.overlay == OverlayState.EPISODES && state.episodesLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            }
            val subtitlesOff = stringResource(R.string.player_subtitles_off)
            val auto = stringResource(R.string.player_auto)
            LazyColumn {
                when (state.overlay) {
                    OverlayState.SETTINGS -> item {
                        SettingsRow(stringResource(R.string.player_speed), "${state.selectedSpeed}x", false, NavigationAction(19, onAction))
                        SettingsRow(stringResource(R.string.label_subtitle), state.subtitleTracks.filterIsInstance<TrackOption>().firstOrNull { it.selected && state.subtitlesEnabled }?.label ?: subtitlesOff, false, NavigationAction(20, onAction))
                        SettingsRow(stringResource(R.string.label_audio), state.audioTracks.filterIsInstance<TrackOption>().firstOrNull { it.selected }?.label, false, NavigationAction(21, onAction))
                        if (state.currentProvider?.hasLadder == true) {
                            SettingsRow(stringResource(R.string.player_quality), state.currentProvider?.renditions?.firstOrNull { it.id == state.pinnedRenditionId }?.shortLabel ?: auto, false, NavigationAction(22, onAction))
                        }
                        SettingsRow(stringResource(R.string.player_aspect_ratio), state.aspectRatioMode.name.lowercase().replaceFirstChar(Char::uppercase), false, NavigationAction(23, onAction))
                    }
                    OverlayState.EPISODES -> items(state.episodes.size) { index -> SelectionItemContent(state.episodes, state, { onAction(PlayEpisode(it as Episode)) }, 0)(this, index) }
                    OverlayState.SOURCES -> {
                        if (state.providers.isEmpty()) {
                            // The downloaded file or the web player: one row per source.
                            serverItems(state) { id -> state.sources.firstOrNull { it.id == id }?.let { onAction(SelectSource(it)) } }
                        } else {
                            // One row per provider: selected while it plays with no rendition pinned.
                            items(state.providers) { provider ->
                                val subtitle = listOf(MediaFormats.formatLanguageName(provider.language), provider.renditions.joinToString(", ") { it.shortLabel })
                                    .filter { it.isNotBlank() }.joinToString(" \u00b7 ")
                                StreamProviderItem(state, provider, provider.name, subtitle) { onAction(SelectProvider(it)) }
                            }
                        }
                    }
                    OverlayState.QUALITY -> state.currentProvider?.let { provider ->
                        item { SettingsRow(auto, null, state.pinnedRenditionId == null) { onAction(PlayerAction.SelectAutoQuality) } }
                        val onRendition = { rendition: StreamRendition -> onAction(SelectRendition(provider, rendition.id)) }
                        items(provider.renditions.size) { index -> ContentRowRenderer(provider.renditions, state, provider, onRendition, 3)(this, index) }
                    }
                    OverlayState.AUDIO -> {
                        val options = state.audioTracks.filterIsInstance<TrackOption>()
                        items(options.size) { index -> TrailerCallbacks(options.map { it to it.label }, options.firstOrNull { it.selected }?.id, StateEventAdapter(3, onAction), 1)(this, index) }
                    }
                    OverlayState.SUBTITLES -> {
                        val options = listOf<TrackOption?>(null) + state.subtitleTracks.filterIsInstance<TrackOption>()
                        val selected = if (state.subtitlesEnabled) options.firstOrNull { it?.selected == true } else null
                        items(options.size) { index -> TrailerCallbacks(options.map { it to (it?.label ?: subtitlesOff) }, selected, StateEventAdapter(2, onAction), 0)(this, index) }
                    }
                    OverlayState.SPEED -> {
                        val speeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
                        items(speeds.size) { index -> TrailerCallbacks(speeds.map { it to "${it}x" }, state.selectedSpeed, StateEventAdapter(1, onAction), 0)(this, index) }
                    }
                    OverlayState.ASPECT_RATIO -> {
                        val modes = AspectRatioMode.values().toList()
                        items(modes.size) { index -> TrailerCallbacks(modes.map { it to it.name.lowercase().replaceFirstChar(Char::uppercase) }, state.aspectRatioMode, StateEventAdapter(4, onAction), 0)(this, index) }
                    }
                    OverlayState.NONE -> Unit
                }
            }
        }
    }
}

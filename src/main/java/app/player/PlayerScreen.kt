/*
 * Hosts the player screen, wiring the view model's UI state and the activity's picture-in-picture
 * flow into Android window settings, gesture layers and overlays. While the screen is composed it
 * keeps the display on and registers back and user-leave-hint handlers; on disposal it hands the
 * saved orientation, the window and the player view to ScreenRestorer and clears the callback. The
 * video comes either from the web player or from a native PlayerView built once and restyled on
 * every recomposition. Long-lived lambdas read latestState so they see current values without
 * restarting. Every overlay is skipped in picture-in-picture.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import com.fentenex.cinema.domain.model.SubtitleBackground
import com.fentenex.cinema.domain.model.SubtitleColor
import com.fentenex.cinema.domain.model.SubtitleEdge
import com.fentenex.cinema.domain.model.SubtitleSettings
import androidx.navigation.NavController
import com.fentenex.cinema.domain.model.AspectRatioMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow
import app.episode.ui.NextEpisodeOverlay
import app.navigation.NavigationAction
import app.theme.LocalDimens
import com.fentenex.cinema.MainActivity

/**
 * Walks the chain of ContextWrapper base contexts until it reaches an Activity, because
 * LocalContext can be a wrapper around it; a context that is neither gives null.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * The player route: the video (native PlayerView, or the web player for embeds and trailers), the
 * gesture and tap layer, the controls and panels. [pipMode] is the activity's picture-in-picture
 * state, passed on to the view model.
 */
@Composable
fun PlayerScreen(
    navController: NavController,
    pipMode: StateFlow<Boolean>,
    viewModel: PlayerViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val inPip by pipMode.collectAsState()
    val context = LocalContext.current
    // Remembered per context so the walk runs once; it may be null, so each later use of activity
    // is null-safe.
    val activity = remember(context) { context.findActivity() }
    val audioManager = remember(context) { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Read once for STREAM_MUSIC and handed to run together with the audio manager.
    val maxVolume = remember(audioManager) { audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }
    // The effect keyed on the view model and the gesture readers outlive single compositions, so
    // they read latestState.value rather than a captured state.
    val latestState = rememberUpdatedState(state)
    // A mutable holder filled by the AndroidView factory and read at disposal; it stays null if
    // the native view was never created.
    val playerViewRef = remember { Ref.ObjectRef<PlayerView>() }
    val onAction: (PlayerAction) -> Unit = { viewModel.handleEvent(it) }

    // Keyed on the flow itself, so the collection restarts only when a different pipMode flow is
    // passed in.
    LaunchedEffect(pipMode) { collect(pipMode, viewModel) }
    // Keyed on the view model alone, so state changes never restart this job; it gets popBackStack
    // as its way to leave the screen.
    LaunchedEffect(viewModel) {
        run(viewModel, { navController.popBackStack() }, activity, audioManager, maxVolume, context, latestState)
    }
    // Runs again whenever forceLandscape flips, but it only sets landscape; when the flag turns
    // false this effect sets nothing.
    LaunchedEffect(state.forceLandscape) {
        if (state.forceLandscape) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
    DisposableEffect(activity) {
        val window = activity?.window
        // Captured when the effect starts; UNSPECIFIED stands in when there is no activity.
        val originalOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // As the lambda's last expression, ScreenRestorer is the effect's dispose result, and it
        // receives the orientation, window and view reference it needs at that point.
        ScreenRestorer(activity, originalOrientation, window, playerViewRef)
    }
    // Takes the system back press while the screen is composed, so leaving goes through the view
    // model rather than popping directly.
    BackHandler(onBack = ActionSender(viewModel, 4))
    // Leaving the app while playing asks for picture-in-picture.
    DisposableEffect(activity) {
        // Only a MainActivity exposes userLeaveHintCallback; for any other activity the cast
        // yields null and nothing is installed.
        val main = activity as? MainActivity
        main?.userLeaveHintCallback = ConditionalActionSender(viewModel, latestState, 1)
        // Cleared on dispose so the activity keeps no callback tied to this view model after the
        // screen leaves.
        onDispose { main?.userLeaveHintCallback = null }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The web player serves active embeds and trailers, and every other case uses the native
        // PlayerView with its gesture layers.
        if (state.isEmbedActive || state.trailer) {
            EmbedWebView(
                source = state.embedSource,
                youtubeId = state.trailerKey,
                reloadToken = state.embedReloadKey,
                onLoadFailed = ActionSender(viewModel, 1),
                onLoaded = ActionSender(viewModel, 0),
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // factory runs once per view creation and stores the view in playerViewRef; update
            // runs on later recompositions and reapplies resize mode and subtitle style from the
            // current state.
            AndroidView(
                factory = { ctx -> playerViewFactory(viewModel)(ctx).also { playerViewRef.element = it } },
                update = { view ->
                    view.resizeMode = when (state.aspectRatioMode) {
                        AspectRatioMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                        AspectRatioMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                        AspectRatioMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        AspectRatioMode.STRETCH -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                    view.subtitleView?.let { subtitles -> applySubtitleStyle(subtitles, state.subtitleSettings) }
                },
                modifier = Modifier.fillMaxSize(),
            )
            // Taps show or hide the controls, a double tap skips on the side tapped, and drags seek
            // (horizontal) or set brightness (left) and volume (right).
            Box(
                Modifier.fillMaxSize()
                    .pointerInput(state.isLocked, state.gesturesEnabled) {
                        // The flags are read once when the block starts, so listing them as keys
                        // is what restarts the detector with new values after a lock or settings
                        // change.
                        PlaybackStartJob(state.isLocked, state.gesturesEnabled, { forward -> onAction(DoubleTapSeek(forward)) }, ActionSender(viewModel, 6))(this)
                    }
                    .pointerInput(state.isLocked, state.gesturesEnabled, state.durationMs) {
                        // durationMs is also a key because the seek range depends on it, while
                        // brightness and volume go in as lambdas over latestState so they stay
                        // current without a restart.
                        SeekGestureJob(
                            state.isLocked,
                            state.gesturesEnabled,
                            state.durationMs,
                            { latestState.value.brightness },
                            { latestState.value.volume },
                            ActionSender(viewModel, 7),
                            EventFactory(viewModel, 0),
                            EventFactory(viewModel, 1),
                            EventFactory(viewModel, 2),
                        )(this)
                    },
            )
        }
        // In picture-in-picture only the video is drawn, with no controls, prompts or panels.
        if (!inPip) {
            PlaybackStatusOverlay(state, onAction, ConditionalActionSender(viewModel, latestState, 0), ActionSender(viewModel, 11), Modifier.align(Alignment.Center))
            SeekFeedbackOverlay(state.gestureIndicator, Modifier.align(Alignment.Center))
            // The badge gets a signed value, so 10 accumulated seconds shows as 10 forward or -10
            // backward, and it sits at the end edge for forward and the start edge for backward.
            SeekDeltaBadge(
                state.doubleTapState.visible,
                if (state.doubleTapState.forward) state.doubleTapState.accumulatedSeconds else -state.doubleTapState.accumulatedSeconds,
                Modifier.align(if (state.doubleTapState.forward) Alignment.CenterEnd else Alignment.CenterStart).padding(48.dp),
            )
            // While an error is set, the controls stay hidden even if controlsVisible is true.
            if (state.controlsVisible && state.error == null) {
                // A tap on the overlay (not on a button) hides the controls.
                Box(Modifier.fillMaxSize().pointerInput(Unit) { CollectCoroutine(this, onAction).run() }) {
                    // The handler casts each value to PlayerAction, so the controls must only send
                    // PlayerAction values, or the cast throws ClassCastException.
                    PlayerControlsOverlay(state, { onAction(it as PlayerAction) }, LocalDimens.current)
                }
            }
            if (state.awaitingResumeChoice) {
                ResumePrompt(state.resumeChoicePositionMs, onAction, ActionSender(viewModel, 12), Modifier.align(Alignment.Center))
            }
            // Copied to a local so the null check below smart-casts it for the call inside.
            val nextEpisode = state.nextEpisode
            if (state.nextEpisodeCountdown != null && nextEpisode != null) {
                Box(Modifier.align(Alignment.BottomEnd).padding(24.dp)) {
                    NextEpisodeOverlay(LocalDimens.current, state, nextEpisode, NavigationAction(11, onAction), ActionSender(viewModel, 5))
                }
            }
            // Composed last in the Box, so the panel draws above every other overlay.
            PlayerSettingsPanel(state, onAction)
        }
    }
}

/** The subtitle settings on the player's subtitle view: colour, background, edge, bold, size and offset. */
internal fun applySubtitleStyle(subtitleView: SubtitleView, subtitleSettings: SubtitleSettings) {
    // Each mapping here is an exhaustive when over an enum, so adding an enum value breaks
    // compilation until it is mapped.
    val textColor = when (subtitleSettings.color) {
        SubtitleColor.WHITE -> android.graphics.Color.WHITE
        SubtitleColor.YELLOW -> android.graphics.Color.YELLOW
        SubtitleColor.CYAN -> android.graphics.Color.CYAN
        SubtitleColor.GREEN -> android.graphics.Color.GREEN
    }
    val backgroundColor = when (subtitleSettings.background) {
        SubtitleBackground.NONE -> android.graphics.Color.TRANSPARENT
        // Alpha 120 of 255 gives black at about 47% opacity behind the text.
        SubtitleBackground.DIM -> android.graphics.Color.argb(120, 0, 0, 0)
        SubtitleBackground.SOLID -> android.graphics.Color.BLACK
    }
    val edgeType = when (subtitleSettings.edge) {
        SubtitleEdge.NONE -> CaptionStyleCompat.EDGE_TYPE_NONE
        SubtitleEdge.OUTLINE -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
        SubtitleEdge.SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
        SubtitleEdge.RAISED -> CaptionStyleCompat.EDGE_TYPE_RAISED
    }
    val typeface = if (subtitleSettings.bold) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
    // The arguments are foreground, background, a transparent window colour, edge type, black edge
    // colour and typeface.
    subtitleView.setStyle(CaptionStyleCompat(textColor, backgroundColor, android.graphics.Color.TRANSPARENT, edgeType, android.graphics.Color.BLACK, typeface))
    // 0.0533 is the default fractional text size of media3 subtitles; a scale of 1.5 gives 0.08.
    subtitleView.setFractionalTextSize(subtitleSettings.size.scale * 0.0533f)
    // verticalOffset is used directly as a fraction of the view's height, so 0.08 lifts the cues
    // 8% of the height above the bottom.
    subtitleView.setBottomPaddingFraction(subtitleSettings.verticalOffset)
    // With embedded styles and font sizes off, the user's style and size win over the track's.
    subtitleView.setApplyEmbeddedStyles(false)
    subtitleView.setApplyEmbeddedFontSizes(false)
}

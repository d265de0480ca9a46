/*
 * Renders the playback settings screen from PlayerViewModel's state: a top bar, then four titled
 * sections in a scrolling column, plus a speed picker sheet when it is open. State is collected
 * from the view model, and each setting change goes back as an intent through handleIntent, so the
 * screen keeps no settings of its own. Subtitle and audio selection is not handled here; it is
 * passed out through the onSubtitles and onAudio callbacks.
 */
package app.playback.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.MaterialTheme
import app.theme.LocalDimens
import com.fentenex.cinema.R
import java.util.Locale

/**
 * Speeds offered in the sheet, in display order; each is paired with its label from speedLabel.
 */
val speedOptions = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)

@Composable
fun PlayerControls(
    onBack: () -> Unit,
    onSubtitles: () -> Unit,
    onAudio: () -> Unit,
    vm: PlayerViewModel = hiltViewModel(),
) {
    val state by vm.state.collectAsState()
    val dimens = LocalDimens.current
    val colors = MaterialTheme.colorScheme
    val settings = state.settings

    // The sheet shows only while showSpeedSheet is true. Choosing a speed also closes it, because
    // the view model clears the flag as part of SetDefaultSpeed, and dismissing sends
    // ShowSpeedSheet(false).
    if (state.showSpeedSheet) {
        SpeedSheet(
            title = stringResource(R.string.speed_settings),
            speeds = speedOptions.map { it to speedLabel(it) },
            selected = settings.defaultSpeed,
            onSelect = { vm.handleIntent(SetDefaultSpeed(it)) },
            onDismiss = { vm.handleIntent(ShowSpeedSheet(false)) },
        )
    }

    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        TopBarScaffold(
            title = stringResource(R.string.playback_settings),
            onBack = onBack,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = dimens.spacingSm, bottom = dimens.spacingHuge)
        ) {
            SettingsSection(title = stringResource(R.string.playback_options), null) {
                // The same panel is called with 0, 1 and 2 in separate sections, each time with
                // the same settings and view model.
                PlaybackSettingsPanel(0, settings, vm)
            }
            Spacer(Modifier.height(dimens.sectionSpacing))
            SettingsSection(title = stringResource(R.string.skip_and_seek), null) {
                PlaybackSettingsPanel(1, settings, vm)
            }
            Spacer(Modifier.height(dimens.sectionSpacing))
            SettingsSection(title = stringResource(R.string.advanced), null) {
                // Unlike the other sections, these rows get neither settings nor the view model,
                // only the caller's callbacks.
                TrackSelectionRows(onSubtitles = onSubtitles, onAudio = onAudio)
            }
            Spacer(Modifier.height(dimens.sectionSpacing))
            SettingsSection(title = stringResource(R.string.streaming_settings), null) {
                PlaybackSettingsPanel(2, settings, vm)
            }
        }
    }
}

fun speedLabel(speed: Float): String {
    // Whole speeds print with no decimals (2.0 gives "2x") and the rest with two, so 0.5 gives
    // "0.50x" and then "0.5x", while 0.75 stays "0.75x".
    val raw = if (speed % 1f == 0f) String.format(Locale.US, "%.0fx", speed)
    else String.format(Locale.US, "%.2fx", speed)
    // Drops the trailing zero of half speeds, e.g. "1.50x" becomes "1.5x"
    return raw.replace("50x", "5x")
}

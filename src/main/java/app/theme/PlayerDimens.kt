package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The player's progress-bar sizes: the track, and the thicker track while scrubbing. */
data class PlayerDimens(
    val trackHeight: Dp = 4.dp,
    val scrubbingTrackHeight: Dp = 8.dp,
)

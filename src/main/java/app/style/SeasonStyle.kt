package app.style

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.LocalScenaExtendedColors

/** The icon of a "mark unwatched" action. */
val UnwatchedIcon: ImageVector get() = Icons.Filled.Refresh

/** The colours the season screen reads by these names, taken from the theme's extended colours. */
class SeasonColors(val mutedText: Color, val divider: Color)

@Composable
fun scenaColors(): SeasonColors = LocalScenaExtendedColors.current.let { SeasonColors(it.textSecondary, it.divider) }

package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Colours beyond the material scheme (the members the screens read); the same in every theme mode. */
@Immutable
data class ScenaExtendedColors(
    val surfaceRaised: Color = Color(0xFF181818),
    val textHigh: Color = Color(0xF2FFFFFF),
    val textMedium: Color = Color(0xB3FFFFFF),
    val divider: Color = Color(0x1AFFFFFF),
    val scrim: Color = Color(0xCC000000),
    val success: Color = Color(0xFF2ECC71),
    val warning: Color = Color(0xFFF5A623),
    val info: Color = Color(0xFF3B8BEB),
    val faint: Color = Color(0x1FFFFFFF),
    val textSecondary: Color = Color(0xB3FFFFFF),
    val textTertiary: Color = Color(0x80FFFFFF),
    val iconMuted: Color = Color(0x99FFFFFF),
    val cardBackground: Color = Color(0xFF181818),
    val rank: Color = Color(0x66FFFFFF),
    val posterPlaceholder: Color = Color(0xFF202020),
    val onScrim: Color = Color(0xFFFFFFFF),
    val imageScrim: Color = Color(0x99000000)
)

/*
 * Holds the app's colours beyond the material scheme as one immutable data class, each field
 * defaulting to a fixed colour. Most defaults go through [palette], which rebuilds a Color from a
 * packed value stored in ColorPalette. Screens never build an instance; they read the one a
 * composition local provides, through ScenaExtendedColors.current. Because it is a data class, a
 * theme can change single fields with copy or named arguments while the rest keep their defaults.
 * @Immutable lets Compose skip recomposing readers when the same instance is provided again.
 * Several fields share one source, such as the three WHITE_ALPHA_B3 text colours.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** A colour of [ColorPalette] (its fields hold the packed colour value). */
internal fun palette(value: Long): Color = Color(value.toULong())

/**
 * Colours beyond the material scheme: the 21 of the first commit (ScenaExtendedColors.java) in its
 * order, then the members other screens read. AppTheme gives accentSoft and accentGlow from the accent.
 */
@Immutable
data class ScenaExtendedColors(
    val surfaceRaised: Color = palette(ColorPalette.GRAY_181818),
    val surfaceHigh: Color = palette(ColorPalette.GRAY_202020),
    val surfaceHighest: Color = palette(ColorPalette.GRAY_2A2A2A),
    val textHigh: Color = palette(ColorPalette.WHITE_ALPHA_F2),
    val textMedium: Color = palette(ColorPalette.WHITE_ALPHA_B3),
    val textDisabled: Color = palette(ColorPalette.WHITE_ALPHA_61),
    val divider: Color = palette(ColorPalette.WHITE_ALPHA_1A),
    val scrim: Color = palette(ColorPalette.BLACK_ALPHA_CC),
    val scrimLight: Color = palette(ColorPalette.BLACK_ALPHA_66),
    val scrimHeavy: Color = palette(ColorPalette.BLACK_ALPHA_E6),
    val success: Color = palette(ColorPalette.GREEN_2ECC71),
    val warning: Color = palette(ColorPalette.ORANGE_F5A623),
    val info: Color = palette(ColorPalette.BLUE_3B8BEB),
    val gold: Color = palette(ColorPalette.YELLOW_F5C518),
    val accentSoft: Color = palette(ColorPalette.RED_E50914).copy(alpha = 0.2f),
    val accentGlow: Color = palette(ColorPalette.RED_E50914).copy(alpha = 0.4f),
    val ghost: Color = palette(ColorPalette.WHITE_ALPHA_0D),
    val faint: Color = palette(ColorPalette.WHITE_ALPHA_1F),
    val silver: Color = palette(ColorPalette.GRAY_B8B8B8),
    val ash: Color = palette(ColorPalette.GRAY_8A8A8A),
    val slate: Color = palette(ColorPalette.GRAY_5C5C5C),
    val textSecondary: Color = palette(ColorPalette.WHITE_ALPHA_B3),
    val secondaryText: Color = palette(ColorPalette.WHITE_ALPHA_B3),
    val textTertiary: Color = Color(0x80FFFFFF),
    val iconMuted: Color = Color(0x99FFFFFF),
    val cardBackground: Color = palette(ColorPalette.GRAY_181818),
    val panelBackground: Color = Color(0xEE101010),
    val trackBackground: Color = Color(0x33FFFFFF),
    val rank: Color = Color(0x66FFFFFF),
    val posterPlaceholder: Color = Color(0xFF202020),
    val gradientStart: Color = Color(0x00000000),
    val placeholder: Color = Color(0xFF202020),
    val badgeBackground: Color = Color(0x99000000),
    val progressColor: Color = palette(ColorPalette.RED_E50914),
    val onScrim: Color = Color(0xFFFFFFFF),
    val imageScrim: Color = Color(0x99000000)
) {
    companion object {
        /** The colours AppTheme provides, as the first commit's screens read them. */
        val current: ScenaExtendedColors
            @Composable @ReadOnlyComposable get() = LocalScenaExtendedColors.current
    }
}

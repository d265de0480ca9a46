package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val White = palette(ColorPalette.WHITE)
private val Gray050505 = palette(ColorPalette.GRAY_050505)
private val Gray202020 = palette(ColorPalette.GRAY_202020)
private val Gray2A2A2A = palette(ColorPalette.GRAY_2A2A2A)
private val GrayB8B8B8 = palette(ColorPalette.GRAY_B8B8B8)

private fun style(size: Int, weight: FontWeight, spacing: TextUnit, lineHeight: Int) =
    TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = FontFamily.SansSerif, letterSpacing = spacing, lineHeight = lineHeight.sp)

/** The material type scale: display, headline, title, body and label, large to small. */
private val ScenaTypography = Typography(
    displayLarge = style(56, FontWeight.Black, (-1.5).sp, 60),
    displayMedium = style(44, FontWeight.ExtraBold, (-1).sp, 50),
    displaySmall = style(36, FontWeight.ExtraBold, (-0.75).sp, 42),
    headlineLarge = style(30, FontWeight.Bold, (-0.5).sp, 36),
    headlineMedium = style(26, FontWeight.Bold, (-0.4).sp, 32),
    headlineSmall = style(22, FontWeight.Bold, (-0.25).sp, 28),
    titleLarge = style(20, FontWeight.SemiBold, 0.sp, 26),
    titleMedium = style(16, FontWeight.SemiBold, 0.1.sp, 22),
    titleSmall = style(14, FontWeight.SemiBold, 0.1.sp, 20),
    bodyLarge = style(16, FontWeight.Normal, 0.25.sp, 24),
    bodyMedium = style(14, FontWeight.Normal, 0.2.sp, 21),
    bodySmall = style(12, FontWeight.Normal, 0.2.sp, 17),
    labelLarge = style(14, FontWeight.SemiBold, 0.5.sp, 20),
    labelMedium = style(12, FontWeight.Medium, 0.5.sp, 16),
    labelSmall = style(10, FontWeight.Medium, 0.8.sp, 14)
)

/** Five corner sizes: 4, 8, 12, 16 and 24. */
private val ScenaMaterialShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(24.dp)
)

/**
 * The dark scheme for a theme mode and accent: the mode picks the background, surface and surface
 * variant greys (deep black, dim blue-grey, or pure black for AMOLED), the accent the primary tones.
 */
internal fun scenaColorScheme(mode: ThemeMode, accent: AccentPalette): ColorScheme {
    val background = when (mode) {
        ThemeMode.DEEP_BLACK -> Gray050505
        ThemeMode.DIM -> palette(ColorPalette.DARK_0F1113)
        ThemeMode.AMOLED -> Color.Black
    }
    val surface = when (mode) {
        ThemeMode.DEEP_BLACK -> palette(ColorPalette.GRAY_111111)
        ThemeMode.DIM -> palette(ColorPalette.DARK_16191C)
        ThemeMode.AMOLED -> palette(ColorPalette.GRAY_0C0C0C)
    }
    val surfaceVariant = when (mode) {
        ThemeMode.DEEP_BLACK -> palette(ColorPalette.GRAY_181818)
        ThemeMode.DIM -> palette(ColorPalette.DARK_1D2125)
        ThemeMode.AMOLED -> palette(ColorPalette.GRAY_111111)
    }
    return darkColorScheme(
        primary = accent.accentPrimary, onPrimary = White,
        primaryContainer = accent.accentSecondary, onPrimaryContainer = White,
        inversePrimary = accent.accentTertiary,
        secondary = White, onSecondary = Gray050505,
        secondaryContainer = Gray202020, onSecondaryContainer = White,
        tertiary = GrayB8B8B8, onTertiary = Gray050505,
        tertiaryContainer = Gray2A2A2A, onTertiaryContainer = White,
        background = background, onBackground = White,
        surface = surface, onSurface = White,
        surfaceVariant = surfaceVariant, onSurfaceVariant = GrayB8B8B8,
        surfaceTint = accent.accentPrimary,
        inverseSurface = White, inverseOnSurface = Gray050505,
        error = accent.accentTertiary, onError = White,
        errorContainer = accent.accentSecondary, onErrorContainer = White,
        outline = palette(ColorPalette.GRAY_2E2E2E), outlineVariant = palette(ColorPalette.GRAY_1F1F1F),
        scrim = palette(ColorPalette.BLACK_ALPHA_CC),
        surfaceBright = Gray2A2A2A, surfaceContainer = background,
        surfaceContainerHigh = surface, surfaceContainerHighest = surfaceVariant,
        surfaceContainerLow = Gray202020, surfaceContainerLowest = background,
        surfaceDim = background
    )
}

/** The extra colours for an accent: accentSoft and accentGlow are the accent at alpha 0.2 and 0.4. */
internal fun scenaExtendedColors(accent: AccentPalette) = ScenaExtendedColors(
    accentSoft = accent.accentPrimary.copy(alpha = 0.2f),
    accentGlow = accent.accentPrimary.copy(alpha = 0.4f)
)

/** The app's theme: the scheme for the mode and accent, plus the extra colours and the sizes. */
@Composable
fun AppTheme(theme: ThemeMode, accent: AccentPalette, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalScenaExtendedColors provides scenaExtendedColors(accent),
        LocalDimens provides ScenaDimens()
    ) {
        MaterialTheme(
            colorScheme = scenaColorScheme(theme, accent),
            shapes = ScenaMaterialShapes,
            typography = ScenaTypography,
            content = content
        )
    }
}

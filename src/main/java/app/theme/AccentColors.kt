package app.theme

import androidx.compose.ui.graphics.Color

/** Main accent colour: primary and surface tint of the scheme. */
val AccentPalette.accentPrimary: Color
    get() = when (this) {
        AccentPalette.CRIMSON -> Color(0xFFE50914)
        AccentPalette.SCARLET -> Color(0xFFFF2D2D)
        AccentPalette.RUBY -> Color(0xFFD81F3D)
        AccentPalette.EMBER -> Color(0xFFFF4A1F)
    }

/** Darker accent: primary and error containers. */
val AccentPalette.accentSecondary: Color
    get() = Color(0xFFB20710)

/** Brighter accent: inverse primary and error. */
val AccentPalette.accentTertiary: Color
    get() = Color(0xFFFF1F2E)

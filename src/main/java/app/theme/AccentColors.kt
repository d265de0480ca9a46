package app.theme

import androidx.compose.ui.graphics.Color

/** Main accent colour: primary and surface tint of the scheme. */
val AccentPalette.accentPrimary: Color
    get() = when (this) {
        AccentPalette.CRIMSON -> palette(ColorPalette.RED_E50914)
        AccentPalette.SCARLET -> palette(ColorPalette.RED_FF2D2D)
        AccentPalette.RUBY -> palette(ColorPalette.RED_D81F3D)
        AccentPalette.EMBER -> palette(ColorPalette.ORANGE_FF4A1F)
    }

/** Darker accent: primary and error containers. */
val AccentPalette.accentSecondary: Color
    get() = palette(ColorPalette.RED_B20710)

/** Brighter accent: inverse primary and error. */
val AccentPalette.accentTertiary: Color
    get() = palette(ColorPalette.RED_FF1F2E)

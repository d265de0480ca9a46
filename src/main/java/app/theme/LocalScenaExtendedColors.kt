package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The extra colours AppTheme provides to everything below it. */
val LocalScenaExtendedColors = staticCompositionLocalOf { ScenaExtendedColors() }

/** The same local under the name some screens read it by. */
val LocalExtendedColors = LocalScenaExtendedColors

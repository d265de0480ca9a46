package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The sizes AppTheme provides to everything below it. */
val LocalDimens = staticCompositionLocalOf { ScenaDimens() }

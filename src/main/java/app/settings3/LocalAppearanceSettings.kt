package app.settings3

import androidx.compose.runtime.compositionLocalOf
import com.fentenex.cinema.domain.model.AppearanceSettings

/** The stored appearance settings (MainUiState.appearanceSettings), read by the list items that show genres or a runtime. */
val LocalAppearanceSettings = compositionLocalOf { AppearanceSettings() }

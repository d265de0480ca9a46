package app.navigation

import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.AppTheme
import netcheck.LockAttempt

/**
 * Immutable snapshot consumed by the main UI. Change it with copy() so observers get a new value.
 * A null updatePrompt carries no update state.
 */
data class MainUiState(
    val themeMode: AppTheme,
    val accentPalette: AccentColor,
    val animationsEnabled: Boolean,
    val isOnline: Boolean,
    val connectionType: LockAttempt,
    val offlineShown: Boolean,
    val showBackOnline: Boolean,
    val activeDownloadCount: Int,
    val notificationPromptShown: Boolean,
    val isInPipMode: Boolean,
    val appearanceSettings: AppearanceSettings,
    val updatePrompt: UpdateState?,
    val showMeteredWarning: Boolean,
    val pinLockEnabled: Boolean,
    val isLocked: Boolean,
    val appLockBiometric: Boolean,
    val pinError: Boolean,
)

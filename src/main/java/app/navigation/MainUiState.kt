package app.navigation

import app.theme.AccentPalette
import app.theme.ThemeMode
import app.version.UpdateState
import com.fentenex.cinema.domain.model.AppearanceSettings
import netcheck.NetCheckResult

/**
 * Immutable snapshot consumed by the main UI. Change it with copy() so observers get a new value.
 * A null updateDialog carries no update state.
 */
data class MainUiState(
    val themeVariant: ThemeMode,
    val accent: AccentPalette,
    val animationsEnabled: Boolean,
    val isOnline: Boolean,
    val connectionType: NetCheckResult,
    val wasOffline: Boolean,
    val showBackOnline: Boolean,
    val activeDownloadCount: Int,
    val notificationPermissionRequested: Boolean,
    val isInPip: Boolean,
    val appearance: AppearanceSettings,
    val updateDialog: UpdateState?,
    val showUpdateMeteredPrompt: Boolean,
    val appLockEnabled: Boolean,
    val appLocked: Boolean,
    val appLockBiometric: Boolean,
    val appLockError: Boolean,
)

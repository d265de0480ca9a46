package app.navigation

import android.os.SystemClock
import app.theme.AccentPalette
import app.theme.ThemeMode
import app.update.UpdateState
import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.AppearanceSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import netcheck.LockStatusEvent

/**
 * Each instance serves one source flow, chosen by kind, and casts every value to that source's
 * type, so a value of any other type throws.
 */
class AppStateCollector internal constructor(
    private val viewModel: UpdateViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val settings = value as AppearanceSettings
                val mode = when (settings.theme) {
                    AppTheme.DEEP_BLACK -> ThemeMode.DEEP_BLACK
                    AppTheme.DIM -> ThemeMode.DIM
                    AppTheme.AMOLED -> ThemeMode.AMOLED
                }
                val palette = when (settings.accent) {
                    AccentColor.CRIMSON -> AccentPalette.CRIMSON
                    AccentColor.SCARLET -> AccentPalette.SCARLET
                    AccentColor.RUBY -> AccentPalette.RUBY
                    AccentColor.EMBER -> AccentPalette.EMBER
                }
                viewModel.uiState.update {
                    it.copy(
                        themeMode = mode,
                        accentPalette = palette,
                        animationsEnabled = settings.animationsEnabled,
                        appearance = settings
                    )
                }
            }
            1 -> handleLockStatus(value as LockStatusEvent)
            2 -> viewModel.uiState.update { it.copy(failedAttempts = (value as Number).toInt()) }
            3 -> viewModel.updatePromptState(value as UpdateState)
            else -> {
                if (value as Boolean) {
                    viewModel.updatePromptState(viewModel.updateCoordinator.state.value)
                }
            }
        }
    }

    /**
     * Connectivity updates fold into viewModel.preferences, and each change is pushed out through
     * applyPreferences.
     */
    suspend fun handleLockStatus(lockState: LockStatusEvent) {
        val previous = viewModel.preferences
        val now = SystemClock.elapsedRealtime()
        // Online always wins. Offline only starts a probe when nothing is in flight, the UI last
        // showed online, and 4 seconds have passed since the last probe.
        viewModel.preferences = when {
            // showBackOnline is set only when the offline state was being shown, so the banner
            // marks a real recovery.
            lockState.online -> previous.copy(
                shownOnline = true,
                offlineShown = false,
                showBackOnline = previous.offlineShown,
                connectionType = lockState.attempt,
                probeInFlight = false
            )
            previous.probeInFlight -> previous.copy(connectionType = lockState.attempt)
            previous.shownOnline.not() -> previous.copy(connectionType = lockState.attempt)
            // Start a new probe at most once every 4 seconds.
            now - previous.lastProbeAtMs < 4_000L -> previous.copy(connectionType = lockState.attempt)
            else -> previous.copy(
                probeInFlight = true,
                lastProbeAtMs = now,
                connectionType = lockState.attempt
            )
        }
        viewModel.applyPreferences()
        // Only the update that turns showBackOnline on hides it again after 2.5 seconds.
        if (viewModel.preferences.showBackOnline && previous.showBackOnline.not()) {
            // Keep the back-online indication visible for a short while.
            delay(2500L)
            viewModel.preferences = viewModel.preferences.let {
                // Clears the flag only if nothing else cleared it during the delay.
                if (it.showBackOnline) it.copy(showBackOnline = false) else it
            }
            viewModel.applyPreferences()
        }
        // Only the call that started the probe goes on to run it.
        if (viewModel.preferences.probeInFlight.not() || previous.probeInFlight) return

        val hasNetwork = viewModel.networkMonitor.checkConnection()
        val verifiedInternet = viewModel.networkMonitor.currentStatus().online
        // Starts from the latest preferences so changes made during the checks are kept.
        viewModel.preferences = viewModel.preferences.let { latest ->
            if (hasNetwork || verifiedInternet) {
                latest.copy(
                    shownOnline = true,
                    offlineShown = false,
                    probeInFlight = false
                )
            } else {
                latest.copy(
                    shownOnline = false,
                    offlineShown = true,
                    showBackOnline = false,
                    probeInFlight = false
                )
            }
        }
        viewModel.applyPreferences()
    }
}

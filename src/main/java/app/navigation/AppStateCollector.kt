/*
 * Feeds values from several flows into the view model, choosing the handling by the kind number
 * passed at construction: appearance settings, connectivity events, download counts, update states
 * or a boolean trigger. Connectivity events run a small state machine over viewModel.prefs that
 * throttles reachability probes and briefly raises a back-online flag.
 */
package app.navigation

import android.os.SystemClock
import app.theme.AccentPalette
import app.theme.ThemeMode
import com.fentenex.cinema.data.update.UpdateState
import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.AppearanceSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import netcheck.LockStatusEvent

/**
 * kind picks the branch in emit and the type each value is cast to.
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
                // Stores the settings' own theme and accent plus the whole settings object in one
                // atomic update.
                viewModel._state.update {
                    it.copy(
                        themeMode = settings.theme,
                        accentPalette = settings.accent,
                        animationsEnabled = settings.animationsEnabled,
                        appearanceSettings = settings
                    )
                }
            }
            1 -> handleLockStatus(value as LockStatusEvent)
            // Any Number is truncated to Int, so 3L gives 3.
            2 -> viewModel._state.update { it.copy(activeDownloadCount = (value as Number).toInt()) }
            3 -> viewModel.updatePromptState(value as UpdateState)
            else -> {
                // Kinds outside 0..3 land here; true re-runs the prompt logic with the current
                // update state, while false is ignored.
                if (value as Boolean) {
                    viewModel.updatePromptState(viewModel.updates.state.value)
                }
            }
        }
    }

    /**
     * Connectivity updates fold into viewModel.prefs, and each change is pushed out through
     * applyPreferences.
     */
    suspend fun handleLockStatus(lockState: LockStatusEvent) {
        val previous = viewModel.prefs
        val now = SystemClock.elapsedRealtime()
        // An online event sets showBackOnline only if offline was shown. An offline event only
        // records the connection type while a probe runs, while offline is already shown, or while
        // the last probe is under 4 s old: with lastProbeAtMs 10_000 and now 12_500 the gap is
        // 2_500, so no probe starts.
        viewModel.prefs = when {
            lockState.online -> previous.copy(
                shownOnline = true,
                offlineShown = false,
                showBackOnline = previous.offlineShown,
                connectionType = lockState.connectionType,
                probeInFlight = false
            )
            previous.probeInFlight -> previous.copy(connectionType = lockState.connectionType)
            previous.shownOnline.not() -> previous.copy(connectionType = lockState.connectionType)
            // Start a new probe at most once every 4 seconds.
            now - previous.lastProbeAtMs < 4_000L -> previous.copy(connectionType = lockState.connectionType)
            else -> previous.copy(
                probeInFlight = true,
                lastProbeAtMs = now,
                connectionType = lockState.connectionType
            )
        }
        viewModel.applyPreferences()
        // Only the change from false to true starts the 2.5 s timer; while this suspends, the
        // collector takes no next value.
        if (viewModel.prefs.showBackOnline && previous.showBackOnline.not()) {
            // Keep the back-online indication visible for a short while.
            delay(2500L)
            viewModel.prefs = viewModel.prefs.let {
                // Cleared only if still set after the wait.
                if (it.showBackOnline) it.copy(showBackOnline = false) else it
            }
            viewModel.applyPreferences()
        }
        // Go on only if this call started the probe.
        if (viewModel.prefs.probeInFlight.not() || previous.probeInFlight) return

        val hasNetwork = viewModel.networkMonitor.probe()
        val verifiedInternet = viewModel.networkMonitor.currentStatus().online
        // Success from either check counts as online; otherwise offline shows and back-online is
        // dropped.
        viewModel.prefs = viewModel.prefs.let { latest ->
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

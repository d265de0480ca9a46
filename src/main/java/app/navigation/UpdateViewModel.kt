/*
 * Holds the main screen's UI state in one MutableStateFlow and keeps it in step with appearance
 * settings, the active download count, the stored PIN lock settings, network status and the
 * UpdateCoordinator's update state. The init block starts one collector per source in
 * viewModelScope and runs the cold-start update check. onEvent turns each PinAction into state
 * changes or coordinator calls. updatePromptState decides which update state, if any, is shown as
 * the prompt, using suppressPrompt together with the coordinator's dismissed and prompted version
 * codes. Network fields are staged in prefs and copied into the state by applyPreferences.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.data.update.UpdateState.Downloading
import com.fentenex.cinema.data.update.UpdateState.Idle
import com.fentenex.cinema.data.update.UpdateState.InstalledNotice
import com.fentenex.cinema.data.update.UpdateState.Installing
import com.fentenex.cinema.data.update.UpdateState.ReadyToInstall
import com.fentenex.cinema.data.update.UpdateState.Available as UpdateAvailable
import com.fentenex.cinema.data.update.UpdateTrigger
import com.fentenex.cinema.data.update.UpdateState.Failed as UpdateFailed
import com.fentenex.cinema.data.update.UpdateState
import app.search.DownloadsFlowProvider
import app.search.GetExtra
import app.search.ObserveActiveDownloadsUseCase
import app.search.ObserveSubtitleSettingsUseCase
import com.fentenex.cinema.data.update.UpdateCoordinator
import com.fentenex.cinema.domain.model.AppearanceSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import netcheck.BadgeState
import netcheck.LockAttempt
import netcheck.NetworkMonitor

internal class UpdateViewModel(
    observeAppearance: DownloadsFlowProvider,
    observeActiveDownloads: ObserveActiveDownloadsUseCase,
    internal val networkMonitor: NetworkMonitor,
    internal val updates: UpdateCoordinator,
    private val getExtra: GetExtra,
    private val hashPin: ObserveSubtitleSettingsUseCase
) : ViewModel() {

    /**
     * Positional initial values; the appearance, download count and lock fields are overwritten by
     * the init collectors once their sources emit.
     */
    internal val _state = MutableStateFlow(
        MainUiState(
            AppTheme.DEEP_BLACK, AccentColor.CRIMSON, true, true, LockAttempt.NONE, false, false, 0, false,
            false, AppearanceSettings(), null, false, false, false, false, false
        )
    )
    val state: StateFlow<MainUiState> = _state.asStateFlow()

    /**
     * Kept as a separate flow as well as a field of the state; PipModeChanged always sets both
     * together.
     */
    private val _isInPipMode = MutableStateFlow(false)
    val isInPipMode: StateFlow<Boolean> = _isInPipMode.asStateFlow()

    /**
     * Staging copy of the network status; applyPreferences copies four of its fields into the
     * state.
     */
    internal var prefs: BadgeState = BadgeState(
        shownOnline = true,
        offlineShown = false,
        showBackOnline = false,
        connectionType = LockAttempt.NONE,
        probeInFlight = false,
        lastProbeAtMs = -4611686018427387904L
    )

    /**
     * Set when the user dismisses or cancels during downloading, ready-to-install or installing,
     * which hides prompts for those states; updatePromptState clears it once the update state
     * leaves them.
     */
    private var suppressPrompt = false
    /**
     * Set once the user confirms a metered download, after which StartDownloadRequest skips the
     * warning for the rest of this view model's life.
     */
    private var allowMeteredDownload = false

    init {
        viewModelScope.launch {
            observeAppearance().collect { appearance ->
                _state.update { it.copy(appearanceSettings = appearance, themeMode = appearance.theme, accentPalette = appearance.accent, animationsEnabled = appearance.animationsEnabled) }
            }
        }

        // Runs LockStatusWatcher on this view model in its own coroutine.
        viewModelScope.launch { LockStatusWatcher(this@UpdateViewModel)() }

        viewModelScope.launch {
            observeActiveDownloads().collect { downloads ->
                _state.update { it.copy(activeDownloadCount = downloads.size) }
            }
        }

        viewModelScope.launch {
            // PIN lock counts as enabled whenever a stored value exists, and the app then starts
            // locked.
            val pinEnabled = getExtra() != null
            // Biometric unlock is offered on the locked prompt when this flag is set beside the PIN (as LockConfigLoader reads it).
            val biometric = getExtra("app_lock_biometric")?.toBoolean() == true
            _state.update { it.copy(pinLockEnabled = pinEnabled, isLocked = pinEnabled, appLockBiometric = biometric) }
        }

        // The installed notice is requested before the cold-start check.
        updates.showInstalledNoticeIfNeeded()
        updates.check(UpdateTrigger.COLD_START)

        viewModelScope.launch {
            // Every update state emission goes through updatePromptState, which rebuilds the
            // prompt from scratch.
            updates.state.collect { updateState ->
                updatePromptState(updateState)
            }
        }

        viewModelScope.launch {
            // Re-runs the prompt logic on the current state so a manual request takes effect even
            // when the update state itself has not changed; for example, Idle becomes a prompt
            // only in this case.
            updates.manualPromptRequested.collect { requested ->
                if (requested) updatePromptState(updates.state.value)
            }
        }
    }

    fun onEvent(event: PinAction) {
        when (event) {
            is PipModeChanged -> {
                _isInPipMode.value = event.inPip
                _state.update { it.copy(isInPipMode = event.inPip) }
            }
            is NotificationPermissionHandled -> {
                _state.update { it.copy(notificationPromptShown = true) }
            }
            // Hides the back-online banner.
            ErrorCategory -> {
                _state.update { it.copy(showBackOnline = false) }
            }
            RetryDownload -> {
                updates.retryDownload()
            }
            MpdParser -> {
                updates.onAppResumed()
            }
            is AppUnlockWithPin -> {
                viewModelScope.launch {
                    // Hashes the entered PIN and compares it with the stored value; a mismatch
                    // keeps the app locked and sets pinError.
                    val matches = hashPin(event.pin) == getExtra()
                    _state.update { it.copy(isLocked = !matches, pinError = !matches) }
                }
            }
            // Unlocks without comparing a PIN.
            PlaybackErrorInfo -> {
                _state.update { it.copy(isLocked = false, pinError = false) }
            }
            // Relocks only when PIN lock is enabled, so with no PIN this event does nothing.
            BackupPayload -> {
                if (_state.value.pinLockEnabled) {
                    _state.update { it.copy(isLocked = true, pinError = false) }
                }
            }
            // Reloads the lock settings but leaves isLocked unchanged, unlike the load in init.
            ExportContinuation -> {
                viewModelScope.launch {
                    val pinEnabled = getExtra() != null
                    val biometric = getExtra("app_lock_biometric")?.toBoolean() == true
                    _state.update { it.copy(pinLockEnabled = pinEnabled, appLockBiometric = biometric) }
                }
            }
            DismissPrompt -> {
                // Available and Failed dismiss their release's version code, and InstalledNotice
                // is consumed; the three in-progress states have nothing to dismiss, so they only
                // set suppressPrompt.
                val current = updates.state.value
                when (current) {
                    is UpdateAvailable -> updates.dismiss(current.release.versionCode)
                    is UpdateFailed -> current.release?.let { updates.dismiss(it.versionCode) }
                    is InstalledNotice -> updates.consumeInstalledNotice()
                    is Downloading, is ReadyToInstall, is Installing -> suppressPrompt = true
                    else -> Unit
                }
                // Clears the prompt and the metered warning immediately; the prompt is recomputed
                // below from whatever state the coordinator holds after the dismiss.
                _state.update {
                    it.copy(
                        updatePrompt = null,
                        showMeteredWarning = false
                    )
                }
                // Re-read after the dismiss calls, since the coordinator state may have changed.
                val post = updates.state.value
                if (post is UpdateFailed) {
                    updates.clearFailed()
                }
                // With suppressPrompt set, an in-progress state yields no prompt here; a dismissed
                // Available version now fails the version check.
                updatePromptState(updates.state.value)
            }

            StartDownloadRequest -> {
                // On a metered connection the first request only shows the warning;
                // ConfirmMeteredDownload starts the download.
                if (updates.isMetered() && !allowMeteredDownload) {
                    _state.update { it.copy(showMeteredWarning = true) }
                } else {
                    updates.startDownload()
                }
            }

            ConfirmMeteredDownload -> {
                allowMeteredDownload = true
                _state.update { it.copy(showMeteredWarning = false) }
                updates.startDownload()
            }

            CancelMeteredPrompt -> {
                _state.update { it.copy(showMeteredWarning = false) }
            }

            EpisodeClicked -> {
                val current = _state.value
                // Capture the version being downloaded before clearing the prompt so only that version is dismissed.
                val cancelledVersionCode = (current.updatePrompt as? Downloading)?.release?.versionCode
                // Set before cancelling so any in-progress state emitted before the cancel
                // completes does not bring the prompt back.
                suppressPrompt = true
                updates.cancelDownload()
                if (cancelledVersionCode != null) updates.dismiss(cancelledVersionCode)
                _state.update { it.copy(updatePrompt = null) }
            }

            InstallRequest -> {
                updates.requestInstall()
            }
        }
    }

    /**
     * Maps the update state to the prompt shown, or null for none, and updates suppressPrompt, the
     * prompted version and the manual-request flag along the way.
     */
    internal fun updatePromptState(updateState: UpdateState?) {
        val isManual = updates.manualPromptRequested.value
        val closeable = when (updateState) {
            is InstalledNotice -> updateState
            is Idle -> if (isManual) updateState else null
            is Downloading -> updateState.takeIf { !suppressPrompt }
            is ReadyToInstall -> updateState.takeIf { !suppressPrompt }
            is Installing -> updateState.takeIf { !suppressPrompt }
            is UpdateAvailable -> when {
                isManual -> updateState
                else -> {
                    // Show an available update only if it is newer than both the dismissed and the last prompted version.
                    val versionCode = updateState.release.versionCode
                    val dismissedVersionCode = updates.dismissedVersionCode
                    val promptedVersionCode = updates.promptedVersionCode
                    // With version 42, dismissed 40 and prompted 42, the result is null because 42
                    // <= 42; version 43 would be shown.
                    if (versionCode <= dismissedVersionCode || versionCode <= promptedVersionCode) null else updateState
                }
            }
            is UpdateFailed -> updateState.takeIf {
                val failedUpdate = it.release
                // A failure is shown only when its release is known and the request is manual or
                // that version has not been dismissed.
                failedUpdate != null && (isManual || updates.dismissedVersionCode != failedUpdate.versionCode)
            }
            else -> null
        }

        // Leaving the download states re-enables their prompts for the next download.
        if (updateState !is Downloading && updateState !is ReadyToInstall && updateState !is Installing) {
            suppressPrompt = false
        }

        // Recording the version means the next automatic emission of the same version fails the
        // check above.
        if (closeable is UpdateAvailable) {
            updates.markPromptShown(closeable.release.versionCode)
        }

        // Together with the next check, a pending manual request is consumed on every call,
        // whether or not a prompt results.
        if (isManual && closeable != null) {
            updates.consumeManualPrompt()
        }

        if (closeable == null && isManual) {
            updates.consumeManualPrompt()
        }

        // Always written, so a null result removes any prompt left from an earlier state.
        _state.update { it.copy(updatePrompt = closeable) }
    }

    /** Copies the latest network status into the UI state. */
    internal fun applyPreferences() {
        // Only the four network fields change; the rest of the state is kept.
        _state.update {
            it.copy(
                isOnline = prefs.shownOnline,
                connectionType = prefs.connectionType,
                offlineShown = prefs.offlineShown,
                showBackOnline = prefs.showBackOnline,
            )
        }
    }
}

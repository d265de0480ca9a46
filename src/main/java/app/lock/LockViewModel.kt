package app.lock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.GetExtra
import app.search.ObserveSubtitleSettingsUseCase
import app.search.SetExtraUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the app-lock screen asks of [LockViewModel]. */
sealed interface PinEvent

/** The lock switch: sets a PIN when there is none, else clears it. */
data object ToggleLockEvent : PinEvent

data class SetBiometricEvent(val enabled: Boolean) : PinEvent

data object DismissPinDialogEvent : PinEvent

/** Opens the reset-PIN dialog. */
data object ResetPinEvent : PinEvent

/** Confirms the reset: the PIN and biometric flag are cleared and a new PIN is asked for. */
data object ForgotPinEvent : PinEvent

/** One-off effects of the app-lock screen. */
interface LockEvent

data object NavigateBack : LockEvent

/** The app-lock settings: whether a PIN (key `app_lock_pin`, hashed) and biometric unlock are set. */
data class LockState(
    val hasPin: Boolean = false,
    val biometricEnabled: Boolean = false,
    val showPinDialog: Boolean = false,
    val pinError: Boolean = false,
    val showResetDialog: Boolean = false,
) {
    val lockEnabled: Boolean get() = hasPin
}

class LockViewModel(
    val getExtra: GetExtra,
    val setExtra: SetExtraUseCase,
    val hashPin: ObserveSubtitleSettingsUseCase,
) : ViewModel() {
    val state = MutableStateFlow(LockState())

    val events = Channel<LockEvent>(Channel.BUFFERED)
    val eventFlow: Flow<LockEvent> = events.receiveAsFlow()

    init {
        viewModelScope.launch(block = LoadLockStateTask(this))
    }

    fun onEvent(event: PinEvent) {
        when (event) {
            is PinSubmitted -> viewModelScope.launch(block = SubmitPinTask(event, this))
            ToggleLockEvent -> viewModelScope.launch(block = ToggleLockTask(this))
            is SetBiometricEvent -> viewModelScope.launch {
                // Biometric unlock only stands beside a PIN.
                if (!state.value.hasPin) return@launch
                setExtra.set("app_lock_biometric", if (event.enabled) "true" else null)
                state.update { it.copy(biometricEnabled = event.enabled) }
                events.send(ShowMessageContent())
            }
            DismissPinDialogEvent -> state.update { it.copy(showPinDialog = false, pinError = false, showResetDialog = false) }
            ResetPinEvent -> state.update { it.copy(showResetDialog = true) }
            ForgotPinEvent -> viewModelScope.launch {
                setExtra.set("app_lock_pin", null)
                setExtra.set("app_lock_biometric", null)
                state.update { it.copy(hasPin = false, biometricEnabled = false, showResetDialog = false, showPinDialog = true, pinError = false) }
                events.send(ShowMessageContent())
            }
        }
    }
}

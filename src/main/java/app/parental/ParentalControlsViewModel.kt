/*
 * Turns parental-screen events into settings writes and PIN dialog state, published read-only
 * through uiState. Toggles and the rating limit are written through updateParental in
 * viewModelScope, while dialog requests only change pinDialog. A PIN entered in
 * VERIFY_BEFORE_DISABLE mode is checked inline here; any other open mode is passed to
 * PinActionHandler. ParentalLockSync is started with this view model as soon as it is created.
 */
package app.parental

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.ParentalPinVerifier
import app.search.SettingsFlowProvider
import app.search.UpdateAppSettingsUseCase
import app.search.UpdateParentalSettingsUseCase
import com.fentenex.cinema.domain.model.ParentalSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ParentalControlsViewModel(
	internal val observeParental: SettingsFlowProvider,
	internal val updateParental: UpdateAppSettingsUseCase,
	internal val setPin: UpdateParentalSettingsUseCase,
	internal val verifyPin: ParentalPinVerifier
) : ViewModel() {
	internal val _uiState: MutableStateFlow<ParentalControlsUiState>

	public val uiState: StateFlow<ParentalControlsUiState>

	init {
		// Starts locked, with default ParentalSettings, no dialog and no message.
		this._uiState = MutableStateFlow(ParentalControlsUiState(
			settings = ParentalSettings(),
			unlocked = false,
			pinDialog = null,
			pendingPin = "",
			pinError = false,
			mismatch = false,
			message = null
		))
		this.uiState = this._uiState.asStateFlow()
		this.viewModelScope.launch {
			ParentalLockSync(this@ParentalControlsViewModel)
		}
	}

	public fun onEvent(event: ParentalEvent) {
		when (event) {
			is SetEnabled -> {
				val settings: ParentalSettings = this._uiState.value.settings
				// Turning off while a PIN exists only opens the verify dialog; settings stay
				// unchanged until a correct PIN is entered.
				if (!event.enabled && settings.hasPin) {
					this._uiState.update {
						it.copy(pinDialog = PinDialogMode.VERIFY_BEFORE_DISABLE, pinError = false)
					}
				} else {
					this.viewModelScope.launch {
						// The new settings are copied from the settings held in _uiState, so every
						// field other than the one named keeps its value.
						updateParental.update { _uiState.value.settings.copy(enabled = event.enabled) }
					}
					// Enabling with no PIN also opens the SET dialog with an empty first entry;
					// the enable write is launched either way.
					if (event.enabled && !settings.hasPin) {
						this._uiState.update {
							it.copy(pinDialog = PinDialogMode.SET, pendingPin = "", mismatch = false)
						}
					}
				}
			}
			is SetHideAdult -> {
				this.viewModelScope.launch {
					updateParental.update { _uiState.value.settings.copy(hideAdult = event.enabled) }
				}
			}
			is SetRatingLimit -> {
				this.viewModelScope.launch {
					updateParental.update { _uiState.value.settings.copy(contentRatingLimit = event.limit) }
				}
			}
			is SetRequirePin -> {
				this.viewModelScope.launch {
					updateParental.update { _uiState.value.settings.copy(requirePinToChange = event.enabled) }
				}
			}
			is SetKidsMode -> {
				this.viewModelScope.launch {
					updateParental.update { _uiState.value.settings.copy(kidsMode = event.enabled) }
				}
			}
			SetPinRequest -> {
				this._uiState.update {
					it.copy(pinDialog = PinDialogMode.SET, pendingPin = "", mismatch = false)
				}
			}
			ChangePinRequest -> {
				this._uiState.update {
					it.copy(pinDialog = PinDialogMode.CHANGE_TO_NEW, pinError = false)
				}
			}
			RemovePinRequest -> {
				this._uiState.update {
					it.copy(pinDialog = PinDialogMode.REMOVE, pinError = false)
				}
			}
			ResetPinRequest -> {
				this._uiState.update {
					it.copy(pinDialog = PinDialogMode.RESET, pinError = false)
				}
			}
			is PinEntered -> {
				val mode: PinDialogMode? = this._uiState.value.pinDialog
				// A PIN typed with no dialog open is ignored.
				if (mode != null && mode != PinDialogMode.VERIFY_BEFORE_DISABLE) {
					this.viewModelScope.launch { PinActionHandler(mode, this@ParentalControlsViewModel, event.pin) }
				} else if (mode != null) {
					this.viewModelScope.launch {
						if (mode == PinDialogMode.SET) {
							val pending: String = _uiState.value.pendingPin
							if (pending.isEmpty()) {
								_uiState.update { it.copy(pendingPin = event.pin, mismatch = false) }
							} else if (pending == event.pin) {
								setPin(event.pin)
								_uiState.update { it.copy(pinDialog = null, pendingPin = "", mismatch = false) }
							} else {
								_uiState.update { it.copy(pendingPin = "", mismatch = true) }
							}
						} else if (!verifyPin.verifyParentalPin(event.pin)) {
							_uiState.update { it.copy(pinError = true) }
						} else {
							when (mode) {
								PinDialogMode.VERIFY_BEFORE_DISABLE ->
									updateParental.update { _uiState.value.settings.copy(enabled = false) }
								PinDialogMode.REMOVE -> setPin(null)
								else -> {}
							}
							_uiState.update {
								it.copy(
									pinDialog = if (mode == PinDialogMode.CHANGE_TO_NEW) PinDialogMode.SET else null,
									unlocked = it.unlocked || mode == PinDialogMode.UNLOCK,
									pendingPin = "",
									pinError = false,
									mismatch = false
								)
							}
						}
					}
				}
			}
			DismissPinDialog -> {
				// The unlock dialog stays open until the screen has been unlocked.
				this._uiState.update {
					// E.g. UNLOCK while unlocked is false stays UNLOCK; any other mode, or UNLOCK
					// after unlocking, becomes null. Entry and error flags are cleared in both
					// cases.
					it.copy(
						pinDialog = if (it.pinDialog == PinDialogMode.UNLOCK && !it.unlocked) PinDialogMode.UNLOCK else null,
						pendingPin = "",
						pinError = false,
						mismatch = false
					)
				}
			}
			// ShowPinErrorCoroutine sends this after showing message; clearing it keeps the next
			// run from showing it again.
			MessageShown -> {
				this._uiState.update { it.copy(message = null) }
			}
			NavigateBackAction -> {}
		}
	}
}

/*
 * Advances the PIN dialog for one submitted PIN. Depending on the mode, it checks the PIN against
 * the stored one, holds it as pending or saves it, then updates the shared UI state. Setting a PIN
 * takes two submissions: SET holds the PIN and CONFIRM compares against it. A mismatch returns to
 * SET with mismatch flagged. A failed check only sets pinError and leaves the dialog open.
 */
package app.parental

import app.state.JsonConfigurator
import com.fentenex.cinema.R
import kotlinx.coroutines.flow.update

internal suspend fun PinActionHandler(
    action: PinDialogMode,
    viewModel: ParentalControlsViewModel,
    pin: String
) {
    val uiState = viewModel._uiState
    when (action) {
        PinDialogMode.UNLOCK -> {
            if (viewModel.verifyPin.verifyParentalPin(pin)) uiState.update { it.copy(unlocked = true, pinDialog = null, pinError = false) } else uiState.update { it.copy(pinError = true) }
        }
        PinDialogMode.SET -> uiState.update { it.copy(pinDialog = PinDialogMode.CONFIRM, pendingPin = pin, mismatch = false) }
        PinDialogMode.CONFIRM -> {
            // Compares against the PIN held by SET, so SET 1234 then CONFIRM 1243 goes back to
            // SET.
            if (pin == uiState.value.pendingPin) {
                viewModel.setPin(pin)
                uiState.update { it.copy(unlocked = true, pinDialog = null, pendingPin = "", message = R.string.parental_pin_saved, mismatch = false) }
            } else uiState.update { it.copy(pinDialog = PinDialogMode.SET, pendingPin = "", mismatch = true) }
        }
        PinDialogMode.CHANGE_TO_NEW -> {
            // A correct current PIN leads to SET, so the new PIN still needs confirming.
            if (viewModel.verifyPin.verifyParentalPin(pin)) uiState.update { it.copy(pinDialog = PinDialogMode.SET, pendingPin = "", pinError = false) } else uiState.update { it.copy(pinError = true) }
        }
        PinDialogMode.REMOVE -> {
            if (viewModel.verifyPin.verifyParentalPin(pin)) {
                viewModel.setPin(null)
                uiState.update { it.copy(pinDialog = null, pinError = false) }
            } else uiState.update { it.copy(pinError = true) }
        }
        PinDialogMode.RESET -> {
            if (viewModel.verifyPin.verifyParentalPin(pin)) {
                viewModel.updateParental.update(JsonConfigurator(3))
                uiState.update { it.copy(pinDialog = null, pinError = false) }
            } else uiState.update { it.copy(pinError = true) }
        }
        else -> {}
    }
}

package app.parental

import app.state.JsonConfigurator
import kotlinx.coroutines.flow.update

private suspend fun PinActionHandler(
    action: ResetSettingsRequest,
    viewModel: ParentalViewModel,
    pin: String
) {
    val uiState = viewModel.uiState
    when (action) {
        ResetSettingsRequest.UNLOCK -> {
            if (viewModel.pinVerifier.verifyParentalPin(pin)) uiState.update { it.copy(locked = true, pendingRequest = null, pinError = false) } else uiState.update { it.copy(pinError = true) }
        }
        ResetSettingsRequest.SET -> uiState.update { it.copy(pendingRequest = ResetSettingsRequest.CONFIRM, pin = pin, isAwaitingPin = false) }
        ResetSettingsRequest.CONFIRM -> {
            if (pin == uiState.value.pin) {
                viewModel.parentalSettingsUseCase.updateParentalSettings(pin)
                uiState.update { it.copy(locked = true, pendingRequest = null, pin = "", messageRes = R.string.parental_pin_saved, isAwaitingPin = false) }
            } else uiState.update { it.copy(pendingRequest = ResetSettingsRequest.SET, pin = "", isAwaitingPin = true) }
        }
        ResetSettingsRequest.CHANGE_TO_NEW -> {
            if (viewModel.pinVerifier.verifyParentalPin(pin)) uiState.update { it.copy(pendingRequest = ResetSettingsRequest.SET, pin = "", pinError = false) } else uiState.update { it.copy(pinError = true) }
        }
        ResetSettingsRequest.REMOVE -> {
            if (viewModel.pinVerifier.verifyParentalPin(pin)) {
                viewModel.parentalSettingsUseCase.updateParentalSettings(null)
                uiState.update { it.copy(pendingRequest = null, pinError = false) }
            } else uiState.update { it.copy(pinError = true) }
        }
        ResetSettingsRequest.RESET -> {
            if (viewModel.pinVerifier.verifyParentalPin(pin)) {
                viewModel.appSettingsUseCase.updateAppSettings(JsonConfigurator(3))
                uiState.update { it.copy(pendingRequest = null, pinError = false) }
            } else uiState.update { it.copy(pinError = true) }
        }
    }
}

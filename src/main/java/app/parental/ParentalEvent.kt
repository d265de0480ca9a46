package app.parental

/**
 * What the parental controls screen asks of ParentalControlsViewModel.
 */
internal sealed interface ParentalEvent

internal data class SetEnabled(val enabled: Boolean) : ParentalEvent

internal data class SetHideAdult(val enabled: Boolean) : ParentalEvent

internal data class SetRequirePin(val enabled: Boolean) : ParentalEvent

internal data class SetKidsMode(val enabled: Boolean) : ParentalEvent

internal data object SetPinRequest : ParentalEvent

internal data object ChangePinRequest : ParentalEvent

internal data object RemovePinRequest : ParentalEvent

/** Reset (ResetPinAction): after the PIN, the parental settings return to their defaults, PIN included. */
internal data object ResetPinRequest : ParentalEvent

internal data object DismissPinDialog : ParentalEvent

internal data object MessageShown : ParentalEvent

/** Back (ParentalPinActionCallback kind 0); the screen's own back leaves it. */
internal data object NavigateBackAction : ParentalEvent

/**
 * Which PIN dialog is open: a new PIN and its confirmation, a check before disabling, changing
 * (then a new PIN), removing or resetting, or the check that unlocks the screen.
 */
internal enum class PinDialogMode { SET, CONFIRM, VERIFY_BEFORE_DISABLE, CHANGE_TO_NEW, REMOVE, RESET, UNLOCK }

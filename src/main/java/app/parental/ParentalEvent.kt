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

/** Reset (the second copy's ResetPinAction): after the PIN, the parental settings return to their defaults, PIN included. */
internal data object ResetPinRequest : ParentalEvent

internal data object DismissPinDialog : ParentalEvent

internal data object MessageShown : ParentalEvent

/**
 * Which PIN dialog is open: a new PIN (entered twice), a check before disabling, changing,
 * removing or resetting, or the check that unlocks the screen.
 */
internal enum class PinDialogMode { SET, VERIFY_BEFORE_DISABLE, VERIFY_BEFORE_CHANGE, VERIFY_BEFORE_REMOVE, VERIFY_BEFORE_RESET, UNLOCK }

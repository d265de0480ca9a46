/*
 * Carries a typed PIN, which the view model applies to the open dialog.
 */
package app.parental

internal data class PinEntered(val pin: String) : ParentalEvent

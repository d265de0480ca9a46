/*
 * Holds the parental screen's settings, unlock flag, open PIN dialog, first PIN entry, errors and
 * message.
 */
package app.parental

import com.fentenex.cinema.domain.model.ParentalSettings

internal data class ParentalControlsUiState(val settings: ParentalSettings, val unlocked: Boolean, val pinDialog: PinDialogMode?, val pendingPin: String, val pinError: Boolean, val mismatch: Boolean, val message: Int?) {
}

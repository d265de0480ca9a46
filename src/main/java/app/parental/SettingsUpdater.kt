/*
 * Turns one event into a ParentalSettings transform that copies the input with a single field
 * replaced from the event's value. Any index outside 0–3 sets requirePinForSettings.
 */
package app.parental

import com.fentenex.cinema.domain.model.ParentalSettings

// index selects which settings field is taken from the event
class SettingsUpdater(
    val source: EpisodeClicked,
    val index: Int
) : (ParentalSettings) -> ParentalSettings {
    override fun invoke(sync: ParentalSettings): ParentalSettings {
        return when (index) {
            // Each branch casts the event, and a mismatched type throws ClassCastException.
            0 -> sync.copy(enabled = (source as ErrorCategory).value)
            1 -> sync.copy(hideAdult = (source as PlaybackErrorInfo).value)
            2 -> sync.copy(hasPin = (source as RetryableErrorCodes).value)
            3 -> {
                val kidsMode = (source as PinSubmitted).value
                // True forces hideAdult on, while false keeps its previous value.
                sync.copy(kidsMode = kidsMode, hideAdult = kidsMode || sync.hideAdult)
            }
            else -> sync.copy(requirePinForSettings = (source as ComposerRef).value)
        }
    }
}

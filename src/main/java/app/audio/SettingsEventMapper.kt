/*
 * Turns one untyped settings value into a typed audio action for the view model; the kind fixed at
 * construction picks the action and the cast applied to the value.
 */
package app.audio

import com.fentenex.cinema.domain.model.AudioChannels

class SettingsEventMapper(
    private val sink: AudioViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 to 5 map one to one; any other kind sends SetPauseOnInterruption, and a value of
        // the wrong type throws ClassCastException.
        when (kind) {
            0 -> sink.onAction(SetLanguage(value as String))
            1 -> sink.onAction(SetPreferOriginal(value as Boolean))
            2 -> sink.onAction(SetChannels(value as AudioChannels))
            3 -> sink.onAction(SetVolumeBoost(value as Boolean))
            4 -> sink.onAction(SetNormalize(value as Boolean))
            5 -> sink.onAction(SetSkipSilence(value as Boolean))
            else -> sink.onAction(SetPauseOnInterruption(value as Boolean))
        }
    }
}

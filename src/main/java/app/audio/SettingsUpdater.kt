/*
 * Applies one audio settings action to an AudioSettings value by returning a copy with a single
 * field replaced, the field chosen by kind.
 */
package app.audio

import com.fentenex.cinema.domain.model.AudioSettings

internal class SettingsUpdater(
    private val action: SettingsAction,
    private val kind: Int,
) : Function1<AudioSettings, AudioSettings> {
    /**
     * kind must match the action's type or the cast throws; e.g. kind 2 with SetChannels(c) copies
     * channels = c, and any kind above 5 sets pauseOnInterruption.
     */
    override fun invoke(p1: AudioSettings): AudioSettings = when (kind) {
        0 -> p1.copy(language = (action as SetLanguage).code)
        1 -> p1.copy(preferOriginal = (action as SetPreferOriginal).enabled)
        2 -> p1.copy(channels = (action as SetChannels).channels)
        3 -> p1.copy(volumeBoost = (action as SetVolumeBoost).enabled)
        4 -> p1.copy(normalizeLoudness = (action as SetNormalize).enabled)
        5 -> p1.copy(skipSilence = (action as SetSkipSilence).enabled)
        else -> p1.copy(pauseOnInterruption = (action as SetPauseOnInterruption).enabled)
    }
}

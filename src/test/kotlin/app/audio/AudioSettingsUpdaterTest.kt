/*
 * Applies SettingsUpdater of three kinds to default AudioSettings and checks the field each kind
 * names. The whole-object comparisons show that every other field keeps its default.
 */
package app.audio

import com.fentenex.cinema.domain.model.AudioSettings
import org.junit.Assert.assertEquals
import org.junit.Test

class AudioSettingsUpdaterTest {
    @Test
    fun theKindPicksTheSettingThatChanges() {
        val base = AudioSettings()
        assertEquals("fr", SettingsUpdater(SetLanguage("fr"), 0)(base).language)
        assertEquals(base.copy(normalizeLoudness = true), SettingsUpdater(SetNormalize(true), 4)(base))
        assertEquals(base.copy(pauseOnInterruption = false), SettingsUpdater(SetPauseOnInterruption(false), 9)(base))
    }
}

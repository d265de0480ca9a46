package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleSettings
import org.junit.Assert.assertEquals
import org.junit.Test

class SubtitleSettingsUpdaterTest {
    @Test
    fun eachActionChangesItsOwnSetting() {
        val base = SubtitleSettings()
        assertEquals(true, SettingsUpdater(SetEnabledAction(true))(base).enabledByDefault)
        assertEquals("de", SettingsUpdater(SetLanguageAction("de"))(base).language)
        assertEquals(base.copy(bold = true), SettingsUpdater(SetBoldAction(true))(base))
        assertEquals(base, SettingsUpdater(SetLanguageSheetAction(true))(base))
    }

    @Test
    fun theOffsetIsKeptWithinItsRange() {
        assertEquals(0.4f, SettingsUpdater(SetFontScaleAction(3f))(SubtitleSettings()).verticalOffset)
        assertEquals(0f, SettingsUpdater(SetFontScaleAction(-1f))(SubtitleSettings()).verticalOffset)
    }
}

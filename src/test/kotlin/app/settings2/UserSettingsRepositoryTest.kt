/*
 * Tests UserSettingsRepository on the app's real DataStore. Raw keys written through
 * dataStore.edit come back as typed UserSettings. They also come back as single values through
 * readSetting and as typed string entries through exportSettings. Whole-object changes go back in
 * through updateSettings and importSettings. Tests that depend on an empty start clear the store
 * first.
 */
package app.settings2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.backup2.SettingEntry
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.ContentRatingLimit
import com.fentenex.cinema.domain.model.ImageQualitySetting
import com.fentenex.cinema.domain.model.UserSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSettingsRepositoryTest {
    private val repository = UserSettingsRepository(ApplicationProvider.getApplicationContext<Context>())

    // The store outlives the test in this process (kids mode, a rating limit).
    @After
    fun clear() = runBlocking { repository.clearAll() }

    @Test
    fun anEmptyStoreGivesTheDefaultSettings() = runBlocking {
        // Clearing the preferences directly, not through the repository, shows that an empty store
        // alone yields UserSettings().
        repository.dataStore.edit { it.clear() }
        assertEquals(UserSettings(), repository.loadUserSettings())
    }

    @Test
    fun storedValuesComeBackThroughTheSettingsFlowAndTheExport() = runBlocking {
        repository.dataStore.edit {
            it.clear()
            it[SettingsKeys.APPEARANCE_THEME] = "DIM"
            it[SettingsKeys.NETWORK_IMAGE_QUALITY] = "NO_SUCH_QUALITY"
            it[SettingsKeys.PARENTAL_KIDS] = true
            it[SettingsKeys.NETWORK_MAX_PARALLEL] = 4
        }
        val settings = repository.settingsFlow.first()
        assertEquals(AppTheme.DIM, settings.appearance.theme)
        // An unknown stored name falls back to the default.
        assertEquals(ImageQualitySetting.HIGH, settings.network.imageQuality)
        assertTrue(settings.parental.kidsMode)
        assertEquals(4, settings.network.maxParallelDownloads)
        // readSetting returns the typed value under its raw key name, here a Boolean.
        assertEquals(true, repository.readSetting("parental_kids"))
        val exported = repository.exportSettings()
        // Each exported entry holds the key, a type tag and the value as text, so 4 becomes int
        // with "4".
        assertTrue(SettingEntry("network_max_parallel", "int", "4") in exported)
        assertTrue(SettingEntry("parental_kids", "bool", "true") in exported)
    }

    @Test
    fun aTransformedSettingIsStoredAndAnExportRestoresIt() = runBlocking {
        repository.dataStore.edit { it.clear() }
        repository.updateSettings { s ->
            s.copy(
                parental = s.parental.copy(pinHash = "abc", contentRatingLimit = ContentRatingLimit.values().last()),
                profile = s.profile.copy(favoriteGenreIds = listOf(18, 35)),
            )
        }
        val changed = repository.loadUserSettings()
        assertEquals("abc", changed.parental.pinHash)
        assertEquals(listOf(18, 35), changed.profile.favoriteGenreIds)
        // The backup is taken while the PIN is set, so importing it after the PIN is removed must
        // bring the key back. Equality with changed then shows every transformed field survived
        // the round trip.
        val backup = repository.exportSettings()
        // Removing the PIN removes its key.
        repository.updateSettings { s -> s.copy(parental = s.parental.copy(pinHash = null)) }
        assertNull(repository.readSetting("parental_pin"))
        repository.importSettings(backup)
        assertEquals(changed, repository.loadUserSettings())
    }

    @Test
    fun aBlankStringRemovesTheKeyAndClearAllEmptiesTheStore() = runBlocking {
        repository.setString("app_lock_pin", "hash")
        assertEquals("hash", repository.readSetting("app_lock_pin"))
        // A string of only spaces counts as blank and removes the key instead of being stored.
        repository.setString("app_lock_pin", "  ")
        assertNull(repository.readSetting("app_lock_pin"))
        repository.setString("lang_region", "FR")
        // clearAll also drops lang_region, so the result is the default settings.
        repository.clearAll()
        assertEquals(UserSettings(), repository.loadUserSettings())
    }
}

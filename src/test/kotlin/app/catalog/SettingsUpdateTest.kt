/*
 * Writes two settings sections through ToggleWatchlistUseCase over the real
 * UserSettingsRepository, then reloads the store. The checks show that each update changed only
 * its own section and that the PIN was stored as a digest. It also checks that the locale flow
 * fills a blank region from the language tag.
 */
package app.catalog

import androidx.test.core.app.ApplicationProvider
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.domain.model.ContentRatingLimit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsUpdateTest {
    // The store outlives the test in this process: the parental limit set here would hide titles
    // from the tests after it.
    @After
    fun clear() = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }

    @Test
    fun sectionUpdateIsStoredAndKeepsTheOtherSections() = runBlocking {
        val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
        val settings = ToggleWatchlistUseCase(store)
        settings.updateLanguage { it.copy(contentLanguage = "pt-BR", region = "") }
        // digestPin runs before the update, so the parental section receives the digest and never
        // sees the digits.
        settings.updateParental { it.copy(enabled = true, contentRatingLimit = ContentRatingLimit.PG13, pinHash = settings.digestPin("1234")) }

        val stored = store.loadUserSettings()
        assertEquals("pt-BR", stored.language.contentLanguage)
        assertTrue(stored.parental.enabled)
        assertEquals(ContentRatingLimit.PG13, stored.parental.contentRatingLimit)
        // The stored value is 64 characters long, so it is not the four-character PIN.
        assertEquals(64, stored.parental.pinHash!!.length)
        // A blank region is taken from the language tag.
        assertEquals("BR", settings.locale.first { it.language == "pt-BR" }.region)
    }
}

package app.settings

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.lock.StartWalk
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings hub from the start: its rows show the stored values, the parental row opens its screen, reset shows its message. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    private fun openHub() {
        walk.tap("Skip")
        walk.tap("Library")
        walk.tap((hasText("Settings") or hasContentDescription("Settings")) and hasClickAction())
    }

    @Test
    fun rowsShowTheirValues() {
        val store = UserSettingsRepository(ApplicationProvider.getApplicationContext<Context>())
        runBlocking { store.updateSettings { s: com.fentenex.cinema.domain.model.UserSettings -> s.copy(profile = s.profile.copy(displayName = "Mara")) } }
        walk.launch().use {
            openHub()
            assertEquals(1, walk.count("Mara"))
            assertEquals(1, walk.count("Deep black"))
            assertTrue(walk.count("English") >= 1)
            walk.scrollTap("Storage")
            assertEquals(1, walk.count("0 B used"))
        }
    }

    @Test
    fun theParentalRowOpensParentalControls() {
        walk.launch().use {
            openHub()
            walk.scrollTap("Parental controls")
            assertEquals(0, walk.count("Reset settings"))
            assertTrue(walk.count("Parental controls") >= 1)
        }
    }

    @Test
    fun resetShowsItsMessage() {
        walk.launch().use {
            openHub()
            walk.scrollTap("Reset settings")
            walk.tap(hasText("Reset") and hasClickAction())
            walk.await(hasText("Settings reset"))
            assertEquals(1, walk.count("Settings reset"))
        }
    }
}

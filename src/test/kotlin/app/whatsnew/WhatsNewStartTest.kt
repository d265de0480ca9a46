/*
 * Walks the real app from its start screen into What's new. It reads the stored profile before and
 * after, to see the seen-release code change.
 */
package app.whatsnew

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.lock.StartWalk
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening What's new for the first time marks the current release (10020) as seen in the profile. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)
    /**
     * A separate ToggleWatchlistUseCase over a new UserSettingsRepository reads the profile, and
     * the assertions rely on it seeing what the app stores.
     */
    private val profile = ToggleWatchlistUseCase(UserSettingsRepository(ApplicationProvider.getApplicationContext())).profile

    @After fun stop() = walk.stop()

    @Test
    fun theFirstViewMarksTheReleaseSeen() {
        walk.launch().use {
            // The stored code must start below 10020, or the later assertion would prove nothing.
            assertTrue(runBlocking { profile.first().lastSeenVersionCode } < 10020)
            walk.openSetting("What's new")
            // Settles for 2000 ms so the screen's write can land before the profile is read.
            walk.settle(2000)
            assertEquals(10020, runBlocking { profile.first().lastSeenVersionCode })
        }
    }
}

/*
 * Renders PlayerControls over a real settings store and checks that the "Resume playback" switch
 * is persisted and that the "Default speed" row opens the speed sheet. A RuleChain registers
 * ComponentActivity with Robolectric's package manager before the compose rule launches it. Each
 * wait idles the main looper on every poll so that queued work runs, and reads the store back. The
 * test flips the switch back at the end, because the store keeps its value within the process.
 */
package app.playback.settings

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.catalog.ToggleWatchlistUseCase
import app.search.RatingHolder
import app.search.UpdatePlaybackSettingsUseCase
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackSettingsPanelTest {
    /**
     * Not a rule of its own: it runs inside the RuleChain, after the activity is registered.
     */
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Adds the activity only if it is missing, so repeated test runs do not add it twice.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aSwitchIsStoredAndTheSpeedRowOpensTheSheet() {
        val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())
        val repo = ToggleWatchlistUseCase(store)
        // The view model writes through the same repository the test reads from.
        val vm = PlayerViewModel(RatingHolder(repo), UpdatePlaybackSettingsUseCase(repo))
        // The three empty lambdas are callbacks that these checks do not need.
        compose.setThemedContent { PlayerControls({}, {}, {}, vm) }
        compose.onNodeWithText("Resume playback").performScrollTo().performClick()
        // The first click turns the switch off, so its starting value in the store is on.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); !runBlocking { store.loadUserSettings() }.playback.resumePlayback }
        compose.onNodeWithText("Default speed").performScrollTo().performClick()
        // Opening the sheet is seen in the view model's state, not on screen.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); vm.state.value.showSpeedSheet }
        // Opening the sheet did not change the stored switch.
        assertFalse(runBlocking { store.loadUserSettings() }.playback.resumePlayback)
        // The settings store outlives the test in this process: the switch goes back on.
        compose.onNodeWithText("Resume playback").performScrollTo().performClick()
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { store.loadUserSettings() }.playback.resumePlayback }
    }
}

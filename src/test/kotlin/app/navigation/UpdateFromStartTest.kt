/*
 * Starts MainActivity with every endpoint pointed at StubServer and follows the update flow from
 * launch. It covers the prompt for an offered version, the metered warning and failed verification
 * on download, and silence for a version already dismissed. It also covers a new check on resume
 * after six hours and the notice after an install. Tests set the stubs.update.version_code
 * property before launch. runUntil advances the Compose clock and main looper, with real sleeps,
 * until the expected text shows.
 */
package app.navigation

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.Lifecycle
import app.di.AppComponent2
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.ScenaApplication
import com.fentenex.cinema.data.update.UpdateCoordinator
import com.fentenex.cinema.data.update.UpdateState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import stubs.StubServer
import java.time.Duration

/** The update jobs from the app's start, against the stand-in's update host. */
@RunWith(RobolectricTestRunner::class)
class UpdateFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates a new instance for each test, so each test starts its own server, and stop
     * shuts it down.
     */
    private val server = StubServer.fromResources().start(0)

    @Before
    fun host() {
        // The host's part: every host routed to the stand-in (as the start command does), free space.
        val hosts = context.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
        for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, server.baseUrl())
        hosts.commit()
        // Registers the files directory with 1 shl 20 = 1,048,576 blocks and 1 shl 19 = 524,288
        // free and available, so free-space checks see room for a download.
        ShadowStatFs.registerStats(context.filesDir, 1 shl 20, 1 shl 19, 1 shl 19)
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps a version set by one test from reaching the next.
        System.clearProperty("stubs.update.version_code")
    }

    /**
     * Matches on substring, so a fragment such as did not pass verification is enough.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Runs the app's clocks, with real time for the server calls, until [done] or 20 s. */
    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            // done is checked before each round, so a condition that is already true costs no
            // waiting; after 100 rounds it is checked once more.
            if (done()) return true
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /**
     * The text doubles as the failure message, so a failing test names what never appeared.
     */
    private fun assertShows(text: String) = assertEquals(text, true, runUntil { shown(text) })

    @Test
    fun anOfferedUpdateIsPromptedDownloadedAndItsPackageFailsVerification() {
        System.setProperty("stubs.update.version_code", "2")
        ActivityScenario.launch(MainActivity::class.java).use {
            assertShows("Scena 2.0 is available.")
            // Its release notes (the manifest's changelog) are in the prompt.
            assertShows("Faster start and smaller downloads.")
            compose.onNodeWithText("Download").performClick()
            // The first Download only brings up the metered warning; the second one confirms it.
            assertShows("You are on a metered connection.")
            compose.onNodeWithText("Download").performClick()
            // The stand-in's package is no APK signed with the app's key.
            assertShows("did not pass verification")
        }
    }

    @Test
    fun aVersionOncePromptedStaysQuietAtTheNextStart() {
        System.setProperty("stubs.update.version_code", "2")
        ActivityScenario.launch(MainActivity::class.java).use {
            assertShows("Scena 2.0 is available.")
            compose.onNodeWithText("Later").performClick()
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            runUntil { false }
            assertEquals(false, shown("Scena 2.0 is available."))
            scenario.onActivity { assertEquals(null, it.getActivityViewModel().state.value.updatePrompt) }
        }
    }

    @Test
    fun aResumeSixHoursAfterTheLastCheckChecksAgain() {
        val updates = ((context as ScenaApplication).generatedComponent() as AppComponent2).updateCoordinatorProvider.get() as UpdateCoordinator
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertEquals(true, runUntil { updates.state.value == UpdateState.UpToDate })
            System.setProperty("stubs.update.version_code", "2")
            context.getSharedPreferences(UpdateCoordinator.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(UpdateCoordinator.KEY_LAST_CHECK_AT, System.currentTimeMillis() - 21_600_001L).commit()
            // Dropping to STARTED pauses the activity and moving back to RESUMED resumes it, which
            // gives the resume that is expected to start a new check.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            assertShows("Scena 2.0 is available.")
        }
    }

    @Test
    fun theInstalledNoticeShowsAfterAnUpdateLanded() {
        // A pending installed code and name, written before launch, make the start show the
        // installed notice with that name.
        context.getSharedPreferences(UpdateCoordinator.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putInt(UpdateCoordinator.KEY_PENDING_INSTALLED_CODE, 1).putString(UpdateCoordinator.KEY_PENDING_INSTALLED_NAME, "1.0").commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            assertShows("Scena was updated to 1.0.")
        }
    }
}

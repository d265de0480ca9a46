/*
 * Launches MainActivity under Robolectric to check what a start does. It checks which screen
 * follows the splash, depending on whether onboarding was seen, and whether the new-episode check
 * is scheduled when that notification is on. The settings store is emptied before and after each
 * test. settle drives both the Compose clock and the main looper so that timed start-up steps run.
 */
package app.navigation

import app.library.releaseWorkManager
import app.catalog.ToggleWatchlistUseCase
import app.settings2.UserSettingsRepository

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fentenex.cinema.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app from its start: the splash leaves for onboarding on a first run, Skip goes Home, and the next start goes Home directly. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun settle(ms: Long) {
        // Runs ms / 100 rounds, so settle(3000) makes 30 rounds of 100 ms on the Compose clock and
        // the main looper, plus 20 ms of real time each for work on other threads. Below 100 ms
        // only waitForIdle runs.
        repeat((ms / 100).toInt()) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    /** The settings store outlives a test in the same run: each test starts and leaves it empty (onboarding not yet seen). */
    @Before
    @After
    fun clear() {
        kotlinx.coroutines.runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }
    }

    @After
    fun release() = releaseWorkManager()

    /**
     * Counts matching nodes without asserting, so zero is a valid answer.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun theSplashLeadsToOnboardingOnceThenHome() {
        val server = stubs.StubServer.fromResources().start(0)
        try {
            // Every endpoint key is pointed at the server and committed synchronously before the
            // activity launches, so the app's first requests go to it.
            val hosts = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
            for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, server.baseUrl())
            hosts.commit()
            ActivityScenario.launch(MainActivity::class.java).use {
                settle(3000)
                // Onboarding: its first page, and no bottom bar yet.
                assertEquals(1, count("Films and shows in one place"))
                assertEquals(0, count("Movies"))
                compose.onNodeWithText("Skip").performClick()
                settle(1500)
                // Home: the bar's tabs show.
                compose.onAllNodesWithText("Movies").onFirst().assertExists()
            }
            // The second launch keeps the settings written by Skip, because clear runs only before
            // and after the whole test, so onboarding must not show again.
            ActivityScenario.launch(MainActivity::class.java).use {
                settle(3000)
                assertEquals(0, count("Films and shows in one place"))
                compose.onAllNodesWithText("Movies").onFirst().assertExists()
            }
        } finally {
            // Stopping in finally releases the server even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun aStartSchedulesTheNewEpisodeCheckWhenItIsOn() {
        val application = ApplicationProvider.getApplicationContext<com.fentenex.cinema.ScenaApplication>()
        // Installs a WorkManagerImpl built from the application's own configuration as the
        // delegate, so getInstance below returns this instance.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(application, application.workManagerConfiguration))
        kotlinx.coroutines.runBlocking {
            ToggleWatchlistUseCase(UserSettingsRepository(application)).updateNotifications { it.copy(newEpisodes = true) }
            // The start-up task the application launches in onCreate (which ran before this test's setting).
            @Suppress("UNCHECKED_CAST")
            (app.di.EpisodeScheduleCoroutine(application, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            ToggleWatchlistUseCase(UserSettingsRepository(application)).updateNotifications { it.copy(newEpisodes = false) }
        }
        val check = androidx.work.WorkManager.getInstance(application).getWorkInfosForUniqueWork("scena_new_episode_check").get()
        // single() fails unless exactly one work entry exists under that unique name.
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, check.single().state)
    }
}

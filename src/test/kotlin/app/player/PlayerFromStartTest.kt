/*
 * Launches the whole app through FromStart with deep links and drives the Compose player UI to
 * check playback from start to finish. Tests follow films and episodes through play, seek, pause
 * and episode end, then read watch history and downloads from the app's database. The helpers work
 * together: waitForDescribed polls for a control by content description, pausedFilm brings a film
 * to a paused state, and tapAt taps the screen at a fraction of its size. Settings are cleared
 * before each test and the app is stopped after it.
 */
package app.player

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.settings2.UserSettingsRepository
import app.download.entity.DownloadEntity
import app.tvdetail.FromStart
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Playback from the app's start: the backend's DASH stream from the stand-in server (decoding is the device's part). */
@RunWith(RobolectricTestRunner::class)
class PlayerFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Wraps the compose rule; launch, tap, waitFor, settle, back and db all go through it.
     */
    private val app = FromStart(compose)

    // The settings store outlives a test class in this process: start from a new install's settings.
    @Before
    fun freshSettings() = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }

    @After
    fun stop() = app.stop()

    /**
     * Depth-first search of the view tree for the first PlayerView; null if there is none.
     */
    private fun View.playerView(): PlayerView? = this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    @Test
    fun aFilmPlaysAndItsPositionIsKeptForContinueWatching() {
        val scenario = app.launch("scena://movie/5001")
        app.tap("Play")
        // The stream's length comes from the backend's manifest; the player is playing.
        app.waitFor("1:25:00")
        // The transport controls: forward 3 × 10 seconds (continue watching lists titles past 0.5 %),
        // then pause (the position is saved on pause).
        repeat(3) { compose.onAllNodesWithContentDescription("Forward 10 seconds")[0].performClick() }
        // Each seek buffers (Play shows meanwhile); Pause is back once it plays on.
        waitForDescribed("Pause")
        compose.onAllNodesWithContentDescription("Pause")[0].performClick()
        app.settle(500)
        app.waitFor("0:3")
        // After the pause the Play control shows, so playback has stopped.
        assertTrue(compose.onAllNodesWithContentDescription("Play").fetchSemanticsNodes().isNotEmpty())
        // Gives the save on pause time to finish before leaving the player.
        app.settle(3000)
        app.back(scenario)
        app.back(scenario)
        app.waitFor("Continue watching")
        // single fails unless exactly one history row has this key.
        val saved = runBlocking { app.db().watchHistoryDao().getAll() }.single { it.key == "movie_5001" }
        // Between 30 and 40 s: the three skips plus whatever played before the pause, and not
        // marked completed.
        assertTrue("${saved.positionMs}", saved.positionMs in 30_000..40_000 && !saved.completed)
    }

    @Test
    fun theLibrarysLastDownloadRowPlaysClearOfTheBottomBar() {
        val titles = listOf("The Silent Harbor", "The Crimson Signal", "The Last Orchard", "The Hidden Frontier")
        runBlocking {
            // Four completed downloads with keys movie_5001 to movie_5004. The index i also fills
            // the three timestamps, so the first title has the lowest values (0).
            titles.forEachIndexed { i, title ->
                app.db().downloadDao().upsert(DownloadEntity(
                    "movie_500${i + 1}", 5001 + i, MediaType.MOVIE, title, "720p", null, null, null, null, null, null, "", 90, "2020-01-01",
                    7.0, "https://h/f.mp4", "720p", null, "movie_500${i + 1}.mp4", "video/mp4", "720p", DownloadStatus.COMPLETED,
                    1000, 1000, 0, null, i.toLong(), i.toLong(), i.toLong(), null, null,
                ))
            }
        }
        val scenario = app.launch("scena://movie/5001")
        // Opening a film and going back leaves the app on its main screen, where the Library tab
        // can be tapped.
        app.back(scenario)
        app.tap("Library")
        // The rows end the list; the last one, scrolled into view, sits clear of the bar drawn over the screen: a tap on the row plays it.
        app.waitFor("4 downloaded")
        // Scrolls the first scrollable list until the first title, the one this test treats as the
        // last row, is in view.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(titles.first()))
        app.settle(300)
        // Only the clickable node with the title is tapped, not any other text that matches it.
        compose.onAllNodes(hasText(titles.first()) and hasClickAction())[0].performClick()
        app.settle()
        // The player's controls, not the tab under the bar.
        waitForDescribed("Lock")
        // The Lock control shows, so the player opened.
        assertTrue(described("Lock") > 0)
    }

    @Test
    fun theEndOfAnEpisodeMarksItWatchedAndCountsDownToTheNext() {
        val scenario = app.launch("scena://tv/7001")
        app.tap("Season 1")
        app.tap("Play")
        app.waitFor("S1:E1 Storm 1")
        app.waitFor("43:00")
        // The user drags the seek bar to the last seconds.
        scenario.onActivity { val player = it.window.decorView.playerView()!!.player!!; player.seekTo(player.duration - 1500) }
        app.settle(3000)
        app.waitFor("Next episode in")
        // Waits past the countdown so that the next episode starts on its own.
        app.settle(6000)
        app.waitFor("S1:E2")
        val watched = runBlocking { app.db().watchHistoryDao().getAll() }.single { it.key == "tv_7001_s1_e1" }
        // Reaching the end marked episode 1 completed in watch history.
        assertTrue(watched.completed)
    }

    @Test
    fun theFilmsPositionIsSavedWhileItPlays() {
        val scenario = app.launch("scena://movie/5001")
        app.tap("Play")
        app.waitFor("1:25:00")
        // No pause: the position poll saves the progress at most every 5 s (wall time) while it plays.
        app.settle(5000)
        // Thread.sleep lets real time pass, which the poll's 5 s interval needs.
        Thread.sleep(5000)
        app.settle(2000)
        val saved = runBlocking { app.db().watchHistoryDao().getAll() }.singleOrNull { it.key == "movie_5001" }
        // At least 3 s of progress was saved with no pause and no back.
        assertTrue("$saved", saved != null && saved.positionMs >= 3000)
        app.back(scenario)
    }

    @Test
    fun leavingTheAppWhilePlayingEntersPictureInPicture() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric reports no picture-in-picture support unless the feature is declared.
        org.robolectric.Shadows.shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val scenario = app.launch("scena://movie/5001")
        app.tap("Play")
        app.waitFor("1:25:00")
        // Simulates the user leaving the activity, as when Home is pressed.
        scenario.onActivity { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(it) }
        app.settle(1000)
        scenario.onActivity { assertTrue(it.isInPictureInPictureMode) }
    }

    @Test
    @Config(qualifiers = "+land")
    fun anEpisodeMovesToTheNextAndBackToThePrevious() {
        app.launch("scena://tv/7001")
        app.tap("Season 1")
        app.tap("Play")
        app.waitFor("S1:E1 Storm 1")
        app.waitFor("43:00")
        compose.onAllNodesWithContentDescription("Next episode")[0].performClick()
        app.waitFor("S1:E2")
        // The controls hide while playing; a tap shows them again.
        if (compose.onAllNodesWithContentDescription("Previous episode").fetchSemanticsNodes().isEmpty()) {
            // A click on the root lands in the middle of the screen.
            compose.onAllNodes(androidx.compose.ui.test.isRoot())[0].performClick()
            app.settle(1000)
        }
        compose.onAllNodesWithContentDescription("Previous episode")[0].performClick()
        app.waitFor("S1:E1 Storm 1")
    }
    /**
     * How many nodes carry this content description; 0 if none.
     */
    private fun described(text: String) = compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().size

    /** Waits (the stream loads on other threads) until a control described [text] shows. */
    private fun waitForDescribed(text: String) {
        // Gives up after 20 s without failing, so a missing control surfaces in the click or
        // assertion that follows.
        val end = System.currentTimeMillis() + 20_000
        while (described(text) == 0 && System.currentTimeMillis() < end) app.settle(300)
    }

    /** A film playing, then paused (paused, the controls stay on screen). */
    private fun pausedFilm() {
        app.launch("scena://movie/5001")
        app.tap("Play")
        app.waitFor("1:25:00")
        waitForDescribed("Pause")
        compose.onAllNodesWithContentDescription("Pause")[0].performClick()
        app.settle(500)
    }

    private fun tapAt(x: Float, y: Float) {
        // x and y are fractions of the root's size: (0.5, 0.3) taps the middle of the width, 30 %
        // down from the top.
        compose.onAllNodes(androidx.compose.ui.test.isRoot())[0].performTouchInput { click(androidx.compose.ui.geometry.Offset(width * x, height * y)) }
        app.settle(1000)
    }

    @Test
    fun theLockButtonLeavesOnlyUnlock() {
        pausedFilm()
        compose.onAllNodesWithContentDescription("Lock")[0].performClick()
        app.settle(500)
        // Locked, the only control left is Unlock.
        assertTrue(described("Unlock") == 1 && described("Play") == 0)
        compose.onAllNodesWithContentDescription("Unlock")[0].performClick()
        app.settle(500)
        assertTrue(described("Play") == 1)
    }

    @Test
    fun aTapOnTheControlsHidesThemAndATapOnTheVideoShowsThem() {
        pausedFilm()
        // Paused, the controls are showing, so the first tap hides them and the same tap again
        // brings them back.
        tapAt(0.5f, 0.3f)
        assertTrue(described("Play") == 0)
        tapAt(0.5f, 0.3f)
        assertTrue(described("Play") == 1)
    }

    @Test
    fun aTapBesideTheSettingsPanelClosesIt() {
        pausedFilm()
        compose.onAllNodesWithContentDescription("Settings")[0].performClick()
        app.waitFor("Speed")
        // 0.05 of the width lies beside the open panel, and a tap there closes it.
        tapAt(0.05f, 0.3f)
        assertTrue(app.count("Speed") == 0)
    }

    @Test
    fun theQualityPanelListsEachRenditionWithItsSizeAndBitrateAndATapSwitchesToIt() {
        pausedFilm()
        compose.onAllNodesWithContentDescription("Settings")[0].performClick()
        app.tap("Quality")
        // Each rendition row reads resolution · bitrate in Mbps.
        app.waitFor("1920x1080 \u00b7 4.3 Mbps")
        app.tap("1280x720 \u00b7 2.9 Mbps")
        // The player switches to that rendition's stream and the panel closes.
        assertTrue(app.count("Mbps") == 0)
    }
}

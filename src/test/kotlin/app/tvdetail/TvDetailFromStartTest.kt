/*
 * Whole-app tests of the TV show page. Each starts from a deep link through FromStart, and where
 * state must last, relaunches the app and checks again. The After method stops FromStart, so the
 * next test begins without settings and with a new server.
 */
package app.tvdetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Show 7001 (seasons 1 and 2 aired, four episodes each; season 3 not yet) opened from the app's start. */
@RunWith(RobolectricTestRunner::class)
class TvDetailFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun markedEpisodesStayWatchedAfterARelaunchAndPlayNextPointsPastThem() {
        app.launch("scena://tv/7001")
        app.waitFor("E1 Storm 1")
        app.tap("Mark watched")
        app.waitFor("Watched")
        app.waitFor("E4 Arrival 4")
        // Up to in the third episode's row marks the episodes through E3, so the next unwatched
        // one is E4.
        app.tapBelow("E3 Echoes 3", "Up to")
        app.waitFor("Play next S01E04")
        app.launch("scena://tv/7001")
        app.waitFor("Play next S01E04")
        // Only completed entries count. The keys follow tv_<show>_s<season>_e<episode>.
        val history = runBlocking { app.db().watchHistoryDao().getAll() }.filter { it.completed }.map { it.key }.toSet()
        assertEquals(setOf("tv_7001_s1_e1", "tv_7001_s1_e2", "tv_7001_s1_e3"), history)
    }

    @Test
    fun watchlistStaysAfterARelaunchAndTheQueueSaysSo() {
        app.launch("scena://tv/7001")
        app.tap("Add to watchlist")
        app.waitFor("In watchlist")
        app.tap("Queue")
        app.waitFor("Added to the binge queue")
        app.launch("scena://tv/7001")
        app.waitFor("In watchlist")
    }

    @Test
    fun anEpisodeDownloadsWithTheOptionPicked() {
        app.launch("scena://tv/7001")
        app.tap("Download")
        app.tap("1080p")
        val dao = app.db().downloadDao()
        // Polls up to 30 times, settling 300 ms each time, while the row is missing. The non-null
        // assertion below fails if it never appears.
        repeat(30) { if (runBlocking { dao.findById("tv_7001_s1_e1") } == null) app.settle(300) }
        assertEquals("1080p", runBlocking { dao.findById("tv_7001_s1_e1") }!!.quality)
    }
}

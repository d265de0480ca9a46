/*
 * Starts the whole app through FromStart on season 1 of show 7001 and drives it by tapping and
 * waiting for visible text. The compose rule starts empty, so FromStart does the launching, and
 * the @After hook stops the app after each test. The tests check that watched marks survive a
 * relaunch, how the filters, sort and search shape the episode list, opening an episode from its
 * row, and the download-all and delete-all flow with its size estimate.
 */
package app.episode.ui

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import app.data.MediaFormats
import app.tvdetail.FromStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Season 1 of show 7001 (four aired episodes of 43, 46, 49 and 52 minutes) opened from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SeasonDetailFromStartTest {
    /**
     * Empty rule: it opens no activity of its own, so the app launched through FromStart supplies
     * the content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun markAllWatchedPersistsAfterARelaunchAndMarkAllUnwatchedClearsIt() {
        // The second launch of the same link reloads the season. Seeing "4 / 4" again shows the
        // marks were stored, not only held on screen.
        app.launch("scena://tv/7001/season/1")
        app.waitFor("0 / 4")
        app.tap("Mark all watched")
        app.waitFor("4 / 4")
        app.launch("scena://tv/7001/season/1")
        app.waitFor("4 / 4")
        app.tap("Mark all unwatched")
        app.waitFor("0 / 4")
    }

    /** Brings row [index] of the season list to the top (0 back, 1 header, 2 downloads, 3-6 filters, 7-9 sorts and hide watched, 10 search, 11 on episodes). */
    private fun row(index: Int) {
        // Takes the first scrollable node, the season list, and then settles so the scroll
        // finishes before the next tap.
        compose.onAllNodes(hasScrollAction())[0].performScrollToIndex(index)
        app.settle(300)
    }

    @Test
    fun episodesFollowTheFilterTheSortAndTheSearch() {
        app.launch("scena://tv/7001/season/1")
        // The first visible "Mark watched" belongs to E1, so the Unwatched filter must then hide
        // E1 and keep E2.
        row(11)
        app.tap("Mark watched")
        app.waitFor("Watched")
        row(3)
        app.tap("Unwatched")
        row(11)
        app.waitFor("E2 Return 2")
        // Passes the visible texts as the failure message, so a failing count shows what was on
        // screen.
        assertEquals(app.texts(), 0, app.count("E1 Storm 1"))
        row(3)
        app.tap("All")
        row(7)
        app.tap("Title")
        row(11)
        app.waitFor("E4 Arrival 4")
        // By title: Arrival 4, Echoes 3, Return 2, Storm 1.
        val tops = listOf("E4 Arrival 4", "E3 Echoes 3", "E2 Return 2", "E1 Storm 1").filter { app.count(it) > 0 }
            .map { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes()[0].boundsInRoot.top }
        assertTrue(tops.size >= 2)
        assertEquals(tops.sorted(), tops)
        row(10)
        // The first text field is the search box. "echo" matches only E3, so E2 must disappear.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("echo")
        app.settle()
        row(11)
        app.waitFor("E3 Echoes 3")
        assertEquals(0, app.count("E2 Return 2"))
    }

    @Test
    fun tappingAnEpisodeRowOpensThatEpisode() {
        app.launch("scena://tv/7001/season/1")
        // Opened by a link, the header names the show once it loads (its poster is described by it).
        app.waitFor("Harbor Lights")
        // The poster is described by the show's name exactly once.
        assertEquals(1, compose.onAllNodes(hasContentDescription("Harbor Lights poster")).fetchSemanticsNodes().size)
        row(11)
        // Tapping a row opens the episode page, recognised by its watched toggle.
        app.tap("E2 Return 2")
        app.waitFor("Mark as watched")
    }

    @Test
    fun downloadAllShowsItsSizeEstimateAndDeleteAllRemovesTheDownloads() {
        app.launch("scena://tv/7001/season/1")
        app.tap("Download all")
        // 43 + 46 + 49 + 52 = 190 minutes at 7,340,032 bytes a minute.
        app.waitFor("Download 4 episodes (about ${MediaFormats.formatFileSize(190 * 7_340_032L)})")
        app.tap("Start downloads")
        // The downloads are written asynchronously, so the test polls up to 30 times until all
        // four rows exist.
        val dao = app.db().downloadDao()
        repeat(30) { if (runBlocking { dao.getAll() }.size < 4) app.settle(300) }
        assertEquals(4, runBlocking { dao.getAll() }.count { it.id.startsWith("tv_7001_s1_") })
        // The downloads row one below the top, clear of the back button drawn over the list.
        row(1)
        app.tap("Delete all downloads")
        app.settle()
        // Polls until no download is active, then requires that none is active or completed
        // either.
        repeat(30) { if (runBlocking { dao.getAll() }.any { it.status.isActive }) app.settle(300) }
        assertTrue(runBlocking { dao.getAll() }.none { it.status.isActive || it.status.name == "COMPLETED" })
    }
}

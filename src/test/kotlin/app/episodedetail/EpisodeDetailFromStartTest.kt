/*
 * Drives the whole app from its start through deep links to an episode screen, using the FromStart
 * helper over an empty compose rule, then checks what ends up in the app's database. The first
 * test toggles watched across a second launch of the same link and then follows the next-episode
 * action. The second test queues a download at a picked quality and polls the download table for
 * it. The helper is stopped after each test.
 */
package app.episodedetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.tvdetail.FromStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Episode 1 of season 1 of show 7001 opened from the app's start. */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Built on the empty rule, so no activity runs until launch opens a link.
     */
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun watchedToggleStaysAfterARelaunchAndNextEpisodeOpensTheNext() {
        app.launch("scena://tv/7001/season/1/episode/1")
        app.tap("Mark as watched")
        app.waitFor("Mark as unwatched")
        // Relaunching the same link must show the stored state, so the toggle outlives the screen.
        app.launch("scena://tv/7001/season/1/episode/1")
        app.waitFor("Mark as unwatched")
        app.tap("Mark as unwatched")
        app.waitFor("Mark as watched")
        // Unmarking deletes this episode's history row rather than keeping an uncompleted one.
        assertNull(runBlocking { app.db().watchHistoryDao().getAll() }.firstOrNull { it.key == "tv_7001_s1_e1" })
        app.tap("Next episode")
        app.waitFor("Return 2")
    }

    @Test
    fun downloadQueuesTheEpisodeWithThePickedOption() {
        app.launch("scena://tv/7001/season/1/episode/4")
        app.tap("Download")
        app.tap("720p")
        val dao = app.db().downloadDao()
        // The row is written after the pick, not at once: up to 30 checks 300 ms apart (about 9 s)
        // before the assertion reads it.
        repeat(30) { if (runBlocking { dao.findById("tv_7001_s1_e4") } == null) app.settle(300) }
        assertEquals("720p", runBlocking { dao.findById("tv_7001_s1_e4") }!!.quality)
    }
}

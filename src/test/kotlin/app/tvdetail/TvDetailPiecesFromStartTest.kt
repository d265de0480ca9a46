/*
 * Whole-app tests of the TV show, season and episode pages, each launched by deep link through
 * FromStart. Tests that need history or downloads upsert them into the app's database before
 * launch. Tests of load errors point the catalogue host key at an address that gives no answer,
 * then restore the server's URL and tap Retry. Each test uses its own show number, so state kept
 * between tests does not mix.
 */
package app.tvdetail

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.catalog.ProgressRepository
import app.download.entity.DownloadEntity
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first commit's TV detail, season and episode pieces, from the app's start. Each test takes its
 * own show, as the saved season and the watch history outlive a test in the same run.
 */
@RunWith(RobolectricTestRunner::class)
class TvDetailPiecesFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = FromStart(compose)

    @After
    fun stop() = app.stop()

    @Test
    fun theFactsCardCastVideosAndRecommendationsShow() {
        app.launch("scena://tv/7004")
        app.waitFor("Paper Crowns")
        // Each text is awaited in turn, so the list is scrolled to it before the next one is
        // sought.
        for (text in listOf("Chief Burning", "Season Trailer", "Recommended", "Details", "Northwind", "Ended")) app.waitFor(text)
    }

    @Test
    fun aSeasonShowsItsEpisodesThroughTheFilterTheSearchAndHideWatched() {
        app.launch("scena://tv/7006")
        app.waitFor("E1 Storm 1")
        app.tap("Mark watched")
        app.waitFor("Watched")
        app.tap("Hide watched")
        app.waitFor("E2 Return 2")
        // texts() is the failure message. A count of zero means the watched E1 is gone from the
        // list.
        assertEquals(app.texts(), 0, app.count("E1 Storm 1"))
        app.tap("Hide watched")
        app.waitFor("E1 Storm 1")
        app.tap("Unwatched")
        app.waitFor("E2 Return 2")
        assertEquals(0, app.count("E1 Storm 1"))
        app.tap("All")
        // After the filter is set back to All, types into the first text field on screen, the
        // episode search.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("echo")
        app.settle()
        app.waitFor("E3 Echoes 3")
        assertEquals(0, app.count("E2 Return 2"))
    }

    @Test
    fun aSeasonWithEveryEpisodeWatchedMovesOnToTheNextSeason() {
        // Season 1 marked watched before the show is opened.
        runBlocking {
            val history = ProgressRepository(app.db().watchHistoryDao())
            // Four completed entries, one per episode of season 1, each with position equal to its
            // duration of 60 000 ms.
            for (e in 1..4) history.upsert(WatchProgress("tv_7007_s1_e$e", 7007, MediaType.TV, "The Quiet Detective", "S1:E$e", null, null, null, 1, e, null, 60_000L, 60_000L, e.toLong(), true, 4))
        }
        // The show first fails to load, so the history is in the screen's state before season 1
        // is fetched (a season answered before the history is not advanced).
        val hosts = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE)
        // The key is overwritten with an address that gives no answer, so the show's first load
        // fails.
        hosts.edit().putString("tmdb_base_url", "http://127.0.0.1:9/").commit()
        app.launch("scena://tv/7007")
        app.waitFor("The show could not be loaded")
        // The real URL goes back before Retry, so the second load reaches the server.
        hosts.edit().putString("tmdb_base_url", app.server.baseUrl()).commit()
        app.tap("Retry")
        // Season 1 loads, is found watched, and season 2 loads after it.
        app.waitFor("Play next S02E01")
    }

    @Test
    fun theSeasonLastOpenedIsTheOneShownOnTheNextVisit() {
        app.launch("scena://tv/7004")
        app.tap("Season 2")
        app.waitFor("E1 Return 1")
        app.launch("scena://tv/7004")
        app.waitFor("E1 Return 1")
        // Season 1's first episode is absent, so season 2 was opened from the saved choice and not
        // the default first season.
        assertEquals(0, app.count("E1 Storm 1"))
    }

    @Test
    fun watchlistAndDownloadActionsShowTheirMessages() {
        app.launch("scena://tv/7008")
        app.tap("Add to watchlist")
        app.waitFor("Added to watchlist")
        app.tap("Download")
        app.tap("1080p")
        app.waitFor("Download started")
    }

    @Test
    fun anActiveDownloadOpensItsProgressAndACompletedOneIsDeleted() {
        val dao = app.db().downloadDao()
        runBlocking {
            // One queued and one completed download for the same show, each with its own control
            // on the page.
            dao.upsert(row("tv_7005_s1_e1", 1, DownloadStatus.QUEUED))
            dao.upsert(row("tv_7005_s1_e2", 2, DownloadStatus.COMPLETED))
        }
        val scenario = app.launch("scena://tv/7005")
        app.tap("Delete download")
        // The lookup is exact, so only the confirm button matches, and the first one is tapped.
        compose.onAllNodesWithText("Delete")[0].performClick()
        app.settle()
        // Polls up to 30 times, settling 300 ms each time, while the row still reads completed.
        // The assertion then accepts any other state, removal included.
        repeat(30) { if (runBlocking { dao.findById("tv_7005_s1_e2") }?.status == DownloadStatus.COMPLETED) app.settle(300) }
        assertTrue(runBlocking { dao.findById("tv_7005_s1_e2") }?.status != DownloadStatus.COMPLETED)
        // The queued row's control is what opens the progress screen awaited below.
        app.tap("Downloading")
        // The download's progress screen.
        app.waitFor("%")
        app.back(scenario)
        // Back returns to the show's page, whose title shows again.
        app.waitFor("Night Shift Diner")
    }

    @Test
    fun aFailedSeasonLoadCanBeRetried() {
        val hosts = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE)
        val scenario = app.launch("scena://tv/7008")
        app.waitFor("Copper Valley")
        // The catalogue host is out of reach when season 2 opens.
        hosts.edit().putString("tmdb_base_url", "http://127.0.0.1:9/").commit()
        // Opens the season link in the running app, so only the season load meets the broken host.
        app.open(scenario, "scena://tv/7008/season/2")
        app.waitFor("The season could not be loaded")
        hosts.edit().putString("tmdb_base_url", app.server.baseUrl()).commit()
        app.tap("Retry")
        // The season loads with the retry (its header counts its three episodes).
        app.waitFor("0 / 3")
    }

    @Test
    fun aStartedEpisodePlaysFromItsStart() {
        runBlocking {
            // Saved at 600 000 of 2 760 000 ms, which is 10:00 of 46:00, and not completed.
            ProgressRepository(app.db().watchHistoryDao()).upsert(
                WatchProgress("tv_7004_s1_e2", 7004, MediaType.TV, "Paper Crowns", "S1:E2 Return 2", null, null, null, 1, 2, null, 600_000L, 2_760_000L, 1L, false, 4),
            )
        }
        app.launch("scena://tv/7004/season/1/episode/2")
        app.tap("Play from start")
        // The episode's full length shows once the player has loaded.
        app.waitFor("46:00")
        // The player starts at 0:00 (its own prompt still offers the saved 10:00).
        assertEquals(app.texts(), 1, compose.onAllNodesWithText("0:00").fetchSemanticsNodes().size)
    }

    @Test
    fun theShowSeasonAndEpisodeCastCardsOpenTheActorPage() {
        // Each page's cast is a row of MediaItemContent kind 1 cards (photo, name, character).
        for (page in listOf("scena://tv/7004", "scena://tv/7004/season/1", "scena://tv/7004/season/1/episode/1")) {
            // Each page is opened by a new launch, so the actor page from the previous pass is
            // gone.
            app.launch(page)
            app.waitFor("Chief Burning")
            app.tap("Pavel Tanaka")
            app.waitFor("Pavel Tanaka is a fictional actor")
        }
    }

    @Test
    fun theSimilarAndRecommendedRowsShowTheirCountAndOpenATitle() {
        // DetailListItem's MediaRowSection: the heading, the count of titles and the cards.
        app.launch("scena://tv/7004")
        for (text in listOf("More like this", "2 titles", "3 titles")) app.waitFor(text)
        // Tapping a card opens that title's page, and its overview text is awaited.
        app.tap("Copper Valley")
        app.waitFor("A stand-in series: Copper Valley.")
    }

    /**
     * Builds a download row for season 1 of show 7005 with the given episode and status. The file
     * name is the id with .mp4.
     */
    private fun row(id: String, episode: Int, status: DownloadStatus) = DownloadEntity(
        id, 7005, MediaType.TV, "Night Shift Diner", "S1:E$episode", null, null, null, 1, episode, null, "", 43, "2020-01-01",
        6.5, "https://h/f.mp4", "1080p", null, "$id.mp4", "video/mp4", "1080p", status,
        0, 1000, 0, null, 1, 1, null, null, null,
    )
}

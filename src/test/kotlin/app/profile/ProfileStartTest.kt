/*
 * Walks the running app from launch into the Profile setting through StartWalk, a helper over an
 * empty compose rule that launches the app, waits for, taps, types and scrolls to nodes by their
 * semantics. Each test opens a launch inside use, so it is closed when the block ends, and stop
 * runs after every test. The second test writes a watch history row into the on-disk database
 * before launch, so the app finds it at start.
 */
package app.profile

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.catalog.ProgressRepository
import app.catalog.ToggleWatchlistUseCase
import com.fentenex.cinema.data.local.ScenaDatabase
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile from the start (the first commit's BrowseContent): header with the member-since line, stats, the name and avatar edited and kept, a genre marked favourite gets a row that opens Genre browse. */
@RunWith(RobolectricTestRunner::class)
class ProfileStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    /**
     * Runs after every test, including failed ones, so no walk outlives its test.
     */
    @After fun stop() = walk.stop()

    @Test
    fun theNameIsSavedAndAFavouriteGenreOpensGenreBrowse() {
        walk.launch().use {
            walk.openSetting("Profile")
            assertEquals(1, walk.count("Your stats"))
            assertEquals(1, walk.count("TITLES WATCHED"))
            walk.await(hasText("Member since", substring = true))
            // Exactly one node, so the member-since line is shown once.
            assertEquals(1, compose.onAllNodes(hasText("Member since", substring = true)).fetchSemanticsNodes().size)
            // The avatar opens the editor; the third avatar is picked and the name typed.
            walk.tap(hasClickAction() and hasAnySibling(hasText("Your profile")))
            walk.type("Ada")
            // Inside the dialog, hasText("", substring) matches any node that has text, so
            // negating it and the text field leaves the avatar choices; index 2 is the third,
            // stored as avatarIndex 2.
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and !hasText("", substring = true) and !hasSetTextAction())[2].performClick()
            walk.tap("OK")
            assertEquals(1, walk.count("Ada"))
            // Reads the store directly to show the edit was saved, not only displayed.
            assertEquals(2, runBlocking { ToggleWatchlistUseCase(UserSettingsRepository(ApplicationProvider.getApplicationContext())).profile.first().avatarIndex })
            // The "saved" snackbar covers the genre lists until it goes. A movie genre chip marks it favourite; its row opens Genre browse.
            walk.settle(4500)
            // The first tap hits the genre chip and marks Action favourite.
            walk.scrollTap(hasText("Action") and hasClickAction())
            // Excluding every node that has a Role leaves the favourite row, not the chip tapped
            // above.
            walk.scrollTap(hasText("Action") and hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role))
            // Genre browse replaced the profile: the stats header is gone and Action is shown
            // once.
            assertEquals(0, walk.count("Your stats"))
            assertEquals(1, walk.count("Action"))
        }
    }

    @Test
    fun aRecentlyWatchedCardShowsAndItsHeaderOpensContinueWatching() {
        // A database file by name, not in memory; the test relies on the launched app opening the
        // same file, and it is closed before launch.
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java, "scena.db").build()
        // Watched 600 000 ms of 3 600 000 ms and not completed.
        runBlocking { ProgressRepository(db.watchHistoryDao()).upsert(WatchProgress("movie_5001", 5001, MediaType.MOVIE, "Film 5001", "", null, null, null, null, null, null, 600_000, 3_600_000, 1L, false, null)) }
        db.close()
        walk.launch().use {
            walk.openSetting("Profile")
            walk.await(hasText("Film 5001"))
            walk.tap("Recently watched")
            // The header tap left the profile and opened the list holding the same film.
            assertEquals(0, walk.count("Your stats"))
            assertEquals(1, walk.count("Film 5001"))
        }
    }
}

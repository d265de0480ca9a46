package app.profile

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile from the start: the name is edited and kept, a genre marked favourite gets a row that opens Genre browse. */
@RunWith(RobolectricTestRunner::class)
class ProfileStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    @Test
    fun theNameIsSavedAndAFavouriteGenreOpensGenreBrowse() {
        walk.launch().use {
            walk.openSetting("Profile")
            assertEquals(1, walk.count("Your stats"))
            walk.tap(hasContentDescription("Edit profile"))
            walk.type("Ada")
            walk.tap("OK")
            assertEquals(1, walk.count("Ada"))
            // The "saved" snackbar covers the genre chips until it goes.
            walk.settle(4500)
            walk.scrollTap(hasText("Action") and isSelectable())
            walk.scrollTap(hasText("Action") and !isSelectable())
            assertEquals(0, walk.count("Your stats"))
            assertEquals(1, walk.count("Action"))
        }
    }
}

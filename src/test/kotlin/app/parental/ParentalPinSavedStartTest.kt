/*
 * Walks the real app UI through StartWalk to set a parental PIN and checks what the screens show
 * afterwards. The first test enters a new PIN and its confirmation, then expects one "PIN saved"
 * message and the row offering "Change PIN". The second does the same, leaves the screen, and
 * checks that reopening it from the hub asks for the PIN and that Cancel returns to the hub.
 */
package app.parental

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new parental PIN, entered and confirmed, is stored and the screen says "PIN saved". */
@RunWith(RobolectricTestRunner::class)
class ParentalPinSavedStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Wraps the compose rule; launch, tap, type and count all go through it, and stop after each
     * test ends the launched app.
     */
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    @Test
    fun aConfirmedPinIsSaved() {
        walk.launch().use {
            // Brings the "Parental controls" row into view in settings; the tap after it opens the
            // screen, which asks for a new PIN because none is set yet.
            walk.openSetting("Parental controls")
            walk.tap("Parental controls")
            walk.type("1234")
            walk.tap("OK")
            walk.type("1234")
            walk.tap("OK")
            // The confirmed PIN produced exactly one "PIN saved" text, and the row now offers
            // "Change PIN" instead of setting one.
            assertEquals(1, walk.count("PIN saved"))
            assertEquals(1, walk.count("Change PIN"))
        }
    }

    @Test
    fun withAPinTheHubsRowAsksForItAndCancelLeavesTheScreen() {
        walk.launch().use {
            walk.openSetting("Parental controls")
            walk.tap("Parental controls")
            repeat(2) { walk.type("1234"); walk.tap("OK") }
            // Leaves the parental screen through the activity's back dispatcher, back to the list
            // that holds its row.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            walk.scrollTap("Parental controls")
            assertEquals(1, walk.count("Enter the parental PIN"))
            walk.tap("Cancel")
            assertEquals(0, walk.count("Enter the parental PIN"))
            // After Cancel the dialog is gone and the list with the "App lock" row is on screen,
            // so the parental screen was not opened.
            assertEquals(1, walk.count("App lock"))
        }
    }
}

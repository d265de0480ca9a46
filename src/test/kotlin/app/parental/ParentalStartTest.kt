/*
 * Walks the real app UI to check that the parental PIN guards changes and that "Hide adult titles"
 * decides whether search finds an adult title. The first test sets a PIN, removes it after a wrong
 * attempt, then searches before and after switching "hide adult" off from the library's settings.
 * The second sets a PIN and resets it, expecting a wrong PIN to be refused and the right one to
 * remove it. searchWild runs the same search each time and returns how many result texts match.
 */
package app.parental

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextClearance
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parental controls from the start: enabling asks for a new PIN twice, removing it asks for the PIN, and search shows adult titles only once "hide adult" is off. */
@RunWith(RobolectricTestRunner::class)
class ParentalStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /**
     * Types into the open PIN dialog and confirms it.
     */
    private fun enterPin(pin: String) {
        walk.type(pin)
        walk.tap("OK")
    }

    private fun searchWild(): Int {
        walk.tap("Search")
        // Clears the first text field, the search box, so that a repeated search does not append
        // to the previous query.
        walk.compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        walk.type("Wild")
        // Gives the results 2000 ms to arrive before they are counted.
        walk.settle(2000)
        return walk.count("The Wild Circus")
    }

    @Test
    fun thePinGuardsTheSettingsAndHideAdultRulesSearch() {
        walk.launch().use { scenario ->
            walk.openSetting("Parental controls")
            walk.tap("Parental controls")
            assertEquals(1, walk.count("Enter a new PIN"))
            enterPin("1234")
            assertEquals(1, walk.count("Enter the new PIN again"))
            enterPin("1234")
            assertEquals(1, walk.count("Change PIN"))
            // Removing the PIN asks for it: the wrong PIN shows "Wrong PIN", and the right one
            // turns the row back into "Set PIN".
            walk.scrollTap("Remove PIN")
            enterPin("0000")
            assertEquals(1, walk.count("Wrong PIN"))
            enterPin("1234")
            assertEquals(1, walk.count("Set PIN"))
            walk.back(scenario)
            walk.back(scenario)
            // With the default "hide adult" setting the adult title is not found.
            assertEquals(0, searchWild())
            walk.tap("Library")
            walk.openSettingFromLibrary("Parental controls")
            // No PIN is set at this point, so the switch changes at once, without a dialog.
            walk.tap("Hide adult titles")
            walk.back(scenario)
            walk.back(scenario)
            // With "hide adult" off, the same search finds the title once.
            assertEquals(1, searchWild())
        }
    }

    @Test
    fun resetAfterThePinRefusesAWrongPinThenRemovesIt() {
        walk.launch().use {
            walk.openSetting("Parental controls")
            walk.tap("Parental controls")
            enterPin("1234")
            enterPin("1234")
            // The "PIN saved" snackbar covers the last rows until it goes.
            walk.settle(5000)
            // Reset asks for the current PIN like removal does.
            walk.scrollTap("Reset PIN")
            enterPin("0000")
            assertEquals(1, walk.count("Wrong PIN"))
            enterPin("1234")
            // After the right PIN, no PIN remains: "Set PIN" shows and "Change PIN" is gone.
            assertEquals(1, walk.count("Set PIN"))
            assertEquals(0, walk.count("Change PIN"))
        }
    }
}

/*
 * Checks that the PIN goes into a single masked field, found by its Password semantics key, both
 * in the Settings dialog and on the start prompt. Setting a PIN must show the "App lock updated"
 * toast.
 */
package app.lock

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The PIN is typed into the dot field (PinCodeField: label "PIN", masked) in Settings and on the start prompt; a set PIN says "App lock updated". */
@RunWith(RobolectricTestRunner::class)
class PinFieldStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /**
     * Counts the nodes that carry the Password semantics property, which a masked text field
     * reports. Exactly one match means there is one dot field.
     */
    private fun maskedPinFields() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Password)).fetchSemanticsNodes().size

    @Test
    fun thePinGoesIntoTheDotFieldAndASetPinIsAnnounced() {
        walk.launch().use {
            walk.openSetting("App lock")
            walk.tap("PIN lock is off")
            assertEquals(1, walk.count("PIN"))
            assertEquals(1, maskedPinFields())
            walk.type("2468")
            walk.tap("OK")
            // getTextOfLatestToast reads the last toast shown in this test, so it is checked right
            // after OK.
            assertEquals("App lock updated", ShadowToast.getTextOfLatestToast())
        }
        walk.launch().use {
            assertEquals(1, walk.count("Enter your PIN"))
            assertEquals(1, walk.count("PIN"))
            assertEquals(1, maskedPinFields())
        }
    }
}

/*
 * Over two launches, sets PIN 2468 on the App lock screen, resets it, and sets 1357. On the next
 * start the old PIN must be refused and the new one must unlock.
 */
package app.lock

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Forgot PIN" as the lock code offers it (the reset-PIN dialog of the App lock screen): the old PIN goes, a new one is set and locks the next start. */
@RunWith(RobolectricTestRunner::class)
class LockResetStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /**
     * Types into the first text field and confirms the PIN dialog with OK.
     */
    private fun setPin(pin: String) {
        walk.type(pin)
        walk.tap("OK")
    }

    @Test
    fun theResetReplacesTheOldPin() {
        walk.launch().use {
            walk.openSetting("App lock")
            walk.tap("PIN lock is off")
            setPin("2468")
            walk.tap("App lock")
            walk.tap("Reset PIN")
            // After the reset is confirmed the switch reads off, and setPin then types straight
            // into the field on screen without tapping the switch.
            walk.tap("OK")
            assertEquals(1, walk.count("PIN lock is off"))
            setPin("1357")
        }
        walk.launch().use {
            walk.type("2468")
            walk.tap("Unlock")
            assertEquals(1, walk.count("Wrong PIN"))
            walk.type("1357")
            walk.tap("Unlock")
            assertEquals(0, walk.count("Enter your PIN"))
        }
    }
}

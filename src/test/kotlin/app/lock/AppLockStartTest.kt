/*
 * Drives the whole app through StartWalk across two launches that share the settings store. The
 * first launch sets a PIN in Settings, and the second launch must open on the PIN prompt. It then
 * checks a wrong PIN, back, the right PIN, and that a stop followed by a resume locks the app
 * again.
 */
package app.lock

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App lock from the start: a PIN set in Settings locks the next start; a wrong PIN is refused, the right one unlocks, back leaves the app locked, a stop locks again. */
@RunWith(RobolectricTestRunner::class)
class AppLockStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /**
     * Types into the first text field and taps Unlock, and is used for both the wrong PIN and the
     * right one.
     */
    private fun unlock(pin: String) {
        walk.type(pin)
        walk.tap("Unlock")
    }

    @Test
    fun aPinSetInSettingsLocksTheNextStartAndEveryStop() {
        walk.launch().use {
            walk.openSetting("App lock")
            walk.tap("PIN lock is off")
            walk.type("2468")
            walk.tap("OK")
            walk.tap("App lock")
            assertEquals(1, walk.count("PIN lock is on"))
        }
        walk.launch().use { scenario ->
            assertEquals(1, walk.count("Enter your PIN"))
            unlock("1357")
            assertEquals(1, walk.count("Wrong PIN"))
            // Back on the prompt moves the task to the back without unlocking, so the prompt is
            // still there afterwards.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            scenario.onActivity { assertTrue(shadowOf(it).isTaskMovedToBack) }
            assertEquals(1, walk.count("Enter your PIN"))
            unlock("2468")
            assertEquals(0, walk.count("Enter your PIN"))
            // Dropping to CREATED stops the activity, and the resume that follows must bring the
            // prompt back after settling.
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            walk.settle(500)
            assertEquals(1, walk.count("Enter your PIN"))
        }
    }
}

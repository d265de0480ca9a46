/*
 * Walks through the first-run onboarding with StartWalk. Next must reach the notification page and
 * request the notification permission, and Get started must leave onboarding for Home.
 */
package app.onboarding

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.lock.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding on a first run: Next reaches the notification page, which asks for the permission once, and Get started leaves for Home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    /**
     * Runs after every test, whether or not its assertions passed.
     */
    @After fun stop() = walk.stop()

    @Test
    fun nextAsksForNotificationsThenGetStartedGoesHome() {
        walk.launch().use { scenario ->
            walk.tap("Next")
            assertEquals(1, walk.count("Never miss an episode"))
            // single() fails unless the last request asked for exactly one permission.
            scenario.onActivity { assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(it).lastRequestedPermission?.requestedPermissions?.single()) }
            walk.tap("Get started")
            assertEquals(0, walk.count("Never miss an episode"))
            assertTrue(walk.count("Movies") >= 1)
        }
    }
}

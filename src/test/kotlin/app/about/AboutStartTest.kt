/*
 * Drives the app from launch through Settings to About with StartWalk. It reads the stored profile
 * before and after What's new is opened. walk.stop runs after each test.
 */
package app.about

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.lock.StartWalk
import app.settings2.UserSettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** About from the start shows the version and device facts and links to What's new, whose first view is stored as seen. */
@RunWith(RobolectricTestRunner::class)
class AboutStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /**
     * A fresh repository reads the same stored settings the app writes, and first() blocks for the
     * current value.
     */
    private fun lastSeen() = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).settingsFlow.first().profile.lastSeenVersionCode }

    @Test
    fun aboutLinksToWhatsNewWhichIsMarkedSeen() {
        walk.launch().use {
            walk.openSetting("About")
            // Each fact must match exactly one node, so duplicated rows would fail.
            assertEquals(1, walk.count("Version"))
            assertEquals(1, walk.count("Device"))
            // Nothing is marked seen before What's new opens; afterwards the stored code must be
            // 10020.
            assertEquals(0, lastSeen())
            walk.tap("What's new")
            assertEquals(1, walk.count("Version 1.0.19"))
            assertEquals(10020, lastSeen())
        }
    }
}

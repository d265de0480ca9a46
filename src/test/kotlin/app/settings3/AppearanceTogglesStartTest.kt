package app.settings3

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

/** Appearance from the start: the genres and runtime toggles (SettingsActionDispatcher kinds 5 and 6) are stored. */
@RunWith(RobolectricTestRunner::class)
class AppearanceTogglesStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    private fun appearance() = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).settingsFlow.first().appearance }

    @Test
    fun genresAndRuntimeTogglesAreStored() {
        walk.launch().use {
            walk.openSetting("Appearance")
            walk.scrollTap("Genres on list items")
            walk.scrollTap("Runtime on list items")
            walk.settle(2000)
            assertEquals(false, appearance().showGenres)
            assertEquals(false, appearance().showRuntime)
        }
    }
}

/*
 * Launches the real app and checks that the appearance toggles reach both the store and the
 * screens. One test flips the two toggles in Appearance and reads the store afresh. The others
 * write the store directly through store and wait for an open screen to drop the hero's genre
 * separator or the episode runtime.
 */
package app.settings3

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import app.lock.StartWalk
import app.settings2.UserSettingsRepository
import app.tvdetail.FromStart
import com.fentenex.cinema.domain.model.UserSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Appearance from the start: the genres and runtime toggles (SettingsActionDispatcher kinds 5 and 6) are stored, and the lists follow them. */
@RunWith(RobolectricTestRunner::class)
class AppearanceTogglesStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /**
     * Reads through a new repository on every call, so each check sees the stored state at that
     * moment.
     */
    private fun appearance() = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).settingsFlow.first().appearance }

    @Test
    fun genresAndRuntimeTogglesAreStored() {
        walk.launch().use {
            walk.openSetting("Appearance")
            walk.scrollTap("Genres on list items")
            walk.scrollTap("Runtime on list items")
            walk.settle(2000)
            // Each toggle was tapped once and is expected to read false, so both start switched
            // on.
            assertEquals(false, appearance().showGenres)
            assertEquals(false, appearance().showRuntime)
        }
    }

    private fun store(change: (UserSettings) -> UserSettings) = runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).updateSettings(change) }

    @Test
    fun theGenresToggleHidesTheHeroGenreLine() {
        walk.launch().use {
            walk.tap("Skip")
            walk.await(hasText("My list"))
            // The first load builds the hero before the genre lists arrive; a pull to refresh names its genres.
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeDown() }
            // The " · " separator between genre names appears only once the hero has its genres,
            // so its presence is the signal to wait for.
            walk.await(hasText(" · ", substring = true))
            assertEquals(true, walk.compose.onAllNodesWithText(" · ", substring = true).fetchSemanticsNodes().isNotEmpty())
            // Written straight to the store, bypassing the settings screen, so the open home
            // screen must follow the stored change.
            store { it.copy(appearance = it.appearance.copy(showGenres = false)) }
            walk.settle(2000)
            assertEquals(0, compose.onAllNodesWithText(" · ", substring = true).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun theRuntimeToggleHidesTheEpisodeRuntimes() {
        val app = FromStart(compose)
        try {
            // Opens the show with id 7001 by deep link, where the episode list shows a 43m
            // runtime.
            app.launch("scena://tv/7001")
            app.waitFor("43m")
            store { it.copy(appearance = it.appearance.copy(showRuntime = false)) }
            app.settle(2000)
            assertEquals(0, app.count("43m"))
        } finally {
            // This test writes showRuntime false and the store lives on across tests in the
            // process, so it is cleared even when the test fails.
            runBlocking { UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }
            app.stop()
        }
    }
}

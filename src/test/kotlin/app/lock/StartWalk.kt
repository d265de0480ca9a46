/*
 * Drives MainActivity end to end the way a user would, finding nodes by text and semantics
 * matchers, with a local StubServer behind every backend host. Construction clears the settings
 * store, points the endpoint preferences at the server, and gives the active network usable
 * capabilities, so each launch runs as an online first run. stop clears the store again and shuts
 * the server down. Every tap waits for its target, clicks it, then settles 1.5 s, advancing
 * Compose's clock and the main looper together.
 */
package app.lock

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Runs the app from its launch against the stand-in server and walks it as a user: Skip, Library, Settings, then a row. */
class StartWalk(val compose: ComposeTestRule) {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own walk and
     * its own server.
     */
    private val server = stubs.StubServer.fromResources().start(0)

    // The settings store outlives a test in this process: each walk starts as a first run and leaves none behind.
    private val store = UserSettingsRepository(ApplicationProvider.getApplicationContext())

    init {
        runBlocking { store.clearAll() }
        val hosts = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
        // All four endpoint keys get the same base URL, so every host the app reads from these
        // preferences resolves to the local server.
        for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, server.baseUrl())
        // commit writes synchronously, unlike apply, so the values are in place before the first
        // launch reads them.
        hosts.commit()
        // The device's network: online, validated and not metered (Robolectric's default network has no capabilities).
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        // The capabilities are attached to the active network, which is the network the app finds
        // when it asks ConnectivityManager.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun stop() {
        runBlocking { store.clearAll() }
        server.stop()
    }

    /**
     * Three seconds of settling after launch give startup work and the first screen time to appear
     * before any check.
     */
    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { settle(3000) }

    fun settle(ms: Long) {
        // Runs in whole 100 ms steps, so settle(500) makes five steps and settle(50) makes none,
        // only waiting for idle.
        repeat((ms / 100).toInt()) {
            // Compose's clock and the looper's clock advance by the same 100 ms, so animations and
            // posted delays move in step. The sleep gives background threads real time.
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /**
     * Requiring a click action skips plain labels that show the same text.
     */
    fun tap(text: String) = tap(hasText(text) and hasClickAction())

    /** Lets the app run until [matcher] shows (work off the main thread, such as a settings write, takes real time). */
    fun await(matcher: SemanticsMatcher) = repeat(20) { if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) settle(500) }

    fun tap(matcher: SemanticsMatcher) {
        await(matcher)
        // onFirst picks the first match in tree order when several nodes match.
        compose.onAllNodes(matcher).onFirst().performClick()
        settle(1500)
    }

    fun back(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle(1500)
    }

    /**
     * Types into the first node that has a set-text action, so the intended field must come first
     * in the tree.
     */
    fun type(text: String) = compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)

    /** Brings the row [text] of the list on screen into view and taps it. */
    fun scrollTap(text: String) = scrollTap(hasText(text) and hasClickAction())

    fun scrollTap(matcher: SemanticsMatcher) {
        // Waits for a scrollable list, then scrolls the first one until the row is composed. Rows
        // outside a lazy list's view are not in the tree, so tap alone would not find them.
        await(hasScrollToIndexAction())
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(matcher)
        tap(matcher)
    }

    /** From the first run's onboarding to the Settings hub's row [row]. */
    fun openSetting(row: String) {
        tap("Skip")
        tap("Library")
        openSettingFromLibrary(row)
    }

    fun openSettingFromLibrary(row: String) {
        // The Settings entry matches either as visible text or as an icon's content description.
        tap((hasText("Settings") or hasContentDescription("Settings")) and hasClickAction())
        scrollTap(row)
    }
}

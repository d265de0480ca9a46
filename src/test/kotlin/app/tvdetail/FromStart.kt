/*
 * Runs the whole app under Robolectric against a local server and gives tests the steps they need:
 * launch with a deep link, open another link, wait for text, tap, go back and read the database.
 * Construction points every endpoint key at the server and clears the settings. launch closes any
 * earlier activity first. stop must run after each test to close the activity, release
 * WorkManager, stop the server and clear the settings again. Every step ends with settle, which
 * moves the compose clock and the main looper forward together so animations and posted work run.
 */
package app.tvdetail

import app.library.releaseWorkManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.data.local.ScenaDatabase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app from its start against the stand-in server: launches MainActivity, skips onboarding once and opens deep links. */
class FromStart(private val compose: ComposeTestRule) {
    /**
     * Started on construction, so each test instance has its own server until stop.
     */
    val server = stubs.StubServer.fromResources().start(0)
    /**
     * The open scenario and the intent that started it, both kept for close.
     */
    private var last: ActivityScenario<MainActivity>? = null
    private var started: Intent? = null

    init {
        val hosts = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
        for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, server.baseUrl())
        // commit writes synchronously, so the server's URL is in place before the app first reads
        // the endpoints.
        hosts.commit()
        // The settings store outlives a test in the same run: each from-start test begins with none.
        clearSettings()
    }

    private fun clearSettings() = kotlinx.coroutines.runBlocking { app.settings2.UserSettingsRepository(ApplicationProvider.getApplicationContext()).clearAll() }

    /**
     * Works in 100 ms slices. Each slice advances the compose clock and the main looper by 100 ms,
     * then sleeps 20 ms of real time for background threads. The default 1500 gives 15 slices. A
     * value under 100 gives none and leaves only waitForIdle.
     */
    fun settle(ms: Long = 1500) {
        repeat((ms / 100).toInt()) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    /** Launches the app (a relaunch when called again) and opens [link]; the scenario is left open. */
    fun launch(link: String): ActivityScenario<MainActivity> {
        // A relaunch: the earlier activity (and its view models) goes first.
        close()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        settle(3000)
        // Onboarding shows on the first start only (its flag outlives a test in the same run).
        if (count("Skip") > 0) tap("Skip")
        // The start intent is recorded before the deep link arrives, so close can put it back. The
        // link is delivered through onNewIntent, as it would be to a running app.
        scenario.onActivity {
            started = it.intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(it, MainActivity::class.java))
        }
        settle(3000)
        last = scenario
        return scenario
    }

    /** Opens [link] in the running app (no relaunch). */
    fun open(scenario: ActivityScenario<MainActivity>, link: String) {
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(it, MainActivity::class.java)) }
        settle(3000)
    }

    /** Closes the app (its start intent put back: ActivityScenario follows only the activity started with it). */
    private fun close() {
        last?.onActivity { it.intent = started }
        last?.close()
        last = null
    }

    /**
     * Closes the activity before releasing WorkManager and stopping the server, then empties the
     * settings store so the next test starts with none.
     */
    fun stop() {
        close()
        releaseWorkManager()
        server.stop()
        clearSettings()
    }

    /**
     * Collects every text of every root's semantics tree, depth first. Texts within one root are
     * joined with commas and roots with a bar. The result is used as the message when a wait or
     * assertion fails.
     */
    fun texts(): String = compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().joinToString(" | ") { root ->
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text } + n.children.flatMap { walk(it) }
        walk(root).joinToString(", ")
    }

    /**
     * Matches substrings over the unmerged tree, so a text inside a merged button or row still
     * counts. Zero means the text is absent.
     */
    fun count(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size

    /** Waits (the server answers on other threads) until [text] shows, scrolling the list to it. */
    fun waitFor(text: String) {
        // Up to 20 s of real time, which a loaded machine may need.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (count(text) > 0) return
            // Tries to scroll the first scrollable node to the text. If there is no scrollable
            // node or no match, the failure is ignored and the loop settles and checks again.
            runCatching { compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(text, substring = true)) }
            settle(300)
        }
        // The final check fails the test and lists everything on screen.
        check(count(text) > 0) { "\"$text\" never showed; on screen: ${texts()}" }
    }

    fun tap(text: String, index: Int = 0) {
        waitFor(text)
        runCatching { compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(text, substring = true)) }
        // The list lays out at its new offset before the tap, so the tap lands on the node.
        settle(300)
        // index picks among several matches in their semantics order; the default is the first.
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)[index].performClick()
        settle()
    }

    /** Taps the first [text] below the row titled [anchor] (the row's own button). */
    fun tapBelow(anchor: String, text: String) {
        waitFor(anchor)
        val top = compose.onAllNodesWithText(anchor, substring = true, useUnmergedTree = true).fetchSemanticsNodes()[0].boundsInRoot.top
        val nodes = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)
        // Picks the nearest match at or below the anchor's top. With the anchor at 400 and matches
        // at 120, 420 and 700, the one at 420 is tapped. If no match lies at or below the anchor,
        // minBy throws.
        val index = nodes.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= top }.minBy { it.value.boundsInRoot.top }.index
        nodes[index].performClick()
        settle()
    }

    fun back(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
    }

    /**
     * Builds a new Room instance on the database file named scena.db in the app's context, to read
     * what the app wrote.
     */
    fun db(): ScenaDatabase = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java, "scena.db").build()
}

/*
 * Launches the whole app under Robolectric against a local stub server and records each screen it
 * reaches. run stores the server's address in the host preferences and fakes the network and the
 * storage before it starts MainActivity. It then runs each step with a settle after it. settle
 * advances the Compose clock and the main looper's clock together, and report collects the
 * semantics texts and a PNG. Reports append to texts.txt, which each new instance empties.
 */
package app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fentenex.cinema.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The start harness (not a test: its name doesn't end in Test). Starts the stand-in server, points
 * the app's hosts at it, launches MainActivity as Android would and, past the splash, prints the
 * texts on screen and saves a PNG of the window to target/screens/<n>.png; then runs the steps of
 * -Dsteps="tap:TEXT;scroll:TEXT;type:TEXT;back;link:URI;wait:MS", printing texts and a PNG after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h891dp") // a phone's height: the Settings list and its top bar fit as on a device
class RunApp {
    /**
     * An empty compose rule starts no activity of its own; it attaches to the MainActivity that
     * ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The path is relative to the working directory, and mkdirs creates the folder when it is
     * missing.
     */
    private val out = File("target/screens").apply { mkdirs() }
    private val log = File(out, "texts.txt").apply { writeText("") }

    @Test
    fun run() {
        // Port 0 asks the system for any free port, so runs never clash over a fixed one.
        val server = stubs.StubServer.fromResources().start(0)
        // finally stops the server even when the launch or the setup throws outside the per-step
        // runCatching.
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The host settings: the backend's base URL, and the catalogue, image and update hosts
            // the DI component's clients send elsewhere (HostOverrideInterceptor).
            val hosts = context.getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
            // All four keys get the same address, so every host the app calls reaches this one
            // server.
            for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, server.baseUrl())
            // commit writes synchronously, so the values are on disk before MainActivity starts
            // and reads them.
            hosts.commit()
            // The device's network: Wi-Fi, online, validated and not metered (Robolectric's default network has no capabilities).
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .forEach { shadowOf(capabilities).addCapability(it) }
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            // The capabilities are attached to activeNetwork only after setActiveNetworkInfo, so
            // queries about the current network see connected Wi-Fi.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            // Free space on the device's storage (Robolectric reports none).
            ShadowStatFs.registerStats(context.filesDir, 1 shl 20, 1 shl 19, 1 shl 19)
            // The MAIN action with the LAUNCHER category is the intent a home screen sends, so the
            // activity takes its normal start path.
            val launch = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // use closes the scenario at the end, which finishes the activity before the server
            // stops.
            ActivityScenario.launch<MainActivity>(launch).use { scenario ->
                settle(3000)
                report(scenario, 0, "start")
                // For example, "tap:Home; ;wait:500" becomes ["tap:Home", "wait:500"]; blank parts
                // are dropped, and a missing property gives no steps.
                val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
                steps.forEachIndexed { i, step ->
                    val arg = step.substringAfter(':', "")
                    // A step that fails is printed and the run goes on (and ends cleanly).
                    val failed = runCatching { when (step.substringBefore(':')) {
                        "tap" -> compose.onAllNodes(hasText(arg, substring = true) or hasContentDescription(arg, substring = true), useUnmergedTree = true)[0].performClick()
                        "scroll" -> compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(arg, substring = true))
                        "type" -> compose.onAllNodes(hasSetTextAction())[0].performTextInput(arg)
                        "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                        "link" -> scenario.onActivity {
                            // setClass keeps the VIEW intent aimed at MainActivity, and
                            // callActivityOnNewIntent hands it to the running instance through
                            // onNewIntent instead of starting a new activity.
                            val view = Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setClass(it, MainActivity::class.java)
                            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, view)
                        }
                        "wait" -> settle(arg.toLong())
                        else -> error("unknown step $step")
                    } }.exceptionOrNull()
                    // After a failed step the settle is skipped and that error is reported.
                    // Otherwise any error thrown while settling is what gets reported.
                    val after = failed ?: runCatching { settle(1500) }.exceptionOrNull()
                    // If report itself throws, one log line still records both errors, so the loop
                    // goes on to the next step.
                    runCatching { report(scenario, i + 1, if (after == null) step else "$step FAILED: $after") }
                        .onFailure { log.appendText("== ${i + 1} $step FAILED: $after / report: $it\n") }
                }
                // A link step sets the activity's intent; ActivityScenario follows only the activity started with its own.
                scenario.onActivity { it.intent = launch }
            }
        } finally {
            // Runs on every exit path, including a failed launch.
            server.stop()
        }
    }

    /** Lets the app run [ms] of its clocks, with real time for the server calls meanwhile. */
    private fun settle(ms: Long) {
        // Time passes in 100 ms slices and rounds up: 250 ms runs three slices (250, 150, 50
        // left). Each slice moves the Compose clock and the looper clock by 100 ms. The 20 ms real
        // sleep gives the server's threads time to answer.
        var left = ms
        while (left > 0) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            left -= 100
        }
        // waitForIdle lets pending recompositions finish before the caller reads the tree.
        compose.waitForIdle()
    }

    /**
     * Collects the texts depth first, with editable text in brackets and content descriptions in
     * parentheses, and then tries to save the n-th PNG. The heading names the step and either the
     * PNG path or the exception class that stopped it, for example "== 2 tap:Home ->
     * target/screens/2.png".
     */
    private fun report(scenario: ActivityScenario<MainActivity>, n: Int, step: String) {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach { walk(it) }
        }
        // isRoot on the unmerged tree matches every root, such as popups and dialogs besides the
        // window, and each root is walked in turn.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
        val shot = File(out, "$n.png")
        // Native graphics loop on vsync at launch here, so legacy ones draw: a PNG that fails is left out and the texts still print.
        val saved = runCatching {
            // First try: Compose's capture of the first root. If that throws, recoverCatching
            // draws the activity's decor view instead.
            val bitmap = compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
            shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.recoverCatching {
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                // createBitmap rejects a width or height of zero, which a decor view that is not
                // yet laid out reports, so each is raised to at least 1.
                val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }.fold({ shot.path }, { "no PNG (${it.javaClass.simpleName})" })
        val text = "== $n $step -> $saved\n" + texts.joinToString("\n") + "\n"
        // The same block goes to stdout and is appended to texts.txt.
        print(text)
        log.appendText(text)
    }
}

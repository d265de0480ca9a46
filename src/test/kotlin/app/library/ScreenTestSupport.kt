/*
 * Shared helpers for Robolectric Compose tests: a rule chain that registers the bare activity
 * before the compose rule starts, an in-memory database, a polling wait, a themed content setter
 * and a WorkManager teardown. The wait helpers pair Compose's idle waits with Robolectric's paused
 * main looper, whose posted delays only run when something moves the looper's clock forward. Tests
 * call releaseWorkManager at their end so the process-wide WorkManager holds nothing of theirs.
 */
package app.library

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import com.fentenex.cinema.data.local.ScenaDatabase
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
fun withComponentActivity(compose: ComposeContentTestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    // RuleChain starts the outer rule first, so the activity is registered with the shadow package
    // manager before the compose rule launches it.
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(compose)

/** Not closed by the tests: view models keep observing it after a test ends. */
fun inMemoryDb(): ScenaDatabase = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScenaDatabase::class.java)
    .allowMainThreadQueries()
    .build()

/** Lets the main looper's clock run (debounces, delays) and real I/O finish until [condition] holds. */
fun ComposeContentTestRule.waitFor(condition: () -> Boolean) {
    // The 20-second limit is on wall-clock time, because the looper's fake clock moves only by the
    // idleFor steps below.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        // Each pass moves the paused looper 100 ms so debounces and delays fire, then sleeps 20 ms
        // so background threads get real time.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

fun ComposeContentTestRule.waitForText(text: String) = waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Screens read the theme's sizes and colours, which the app's AppTheme provides (read without it, they throw). */
fun ComposeContentTestRule.setThemedContent(content: @Composable () -> Unit) =
    setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { content() } }

/**
 * WorkManager is one per process while each test has its own app: a test ends its work (so the
 * constraint listeners are removed from this test's app, not a later one's) and drops its own
 * WorkManager, so a later test gets none of its work or worker factory.
 */
fun releaseWorkManager() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Blocking on the cancel result makes sure the cancellation is applied before the main looper
    // is drained.
    androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    // Five idle passes with short sleeps let callbacks that the cancellation posts run before the
    // delegate is dropped.
    repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(60) }
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
}

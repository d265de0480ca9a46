/*
 * Runs the whole app with StartWalk and exports a backup from Settings. It then takes the one
 * listed title off the watchlist and imports the file, checking that the list fills again. The
 * system picker never opens: pick answers the activity's pending request with a content URI, and
 * Robolectric's resolver serves that URI's stream from memory.
 */
package app.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.lock.StartWalk
import com.fentenex.cinema.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Backup from the start: the watchlist exported to the picked document comes back on import after it was emptied (the picker is stubbed by its result). */
@RunWith(RobolectricTestRunner::class)
class BackupStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = StartWalk(compose)

    @After fun stop() = walk.stop()

    /** Answers the document picker the row [row] starts with [uri]. */
    private fun pick(scenario: ActivityScenario<MainActivity>, row: String, uri: Uri) {
        // Tapping the row makes the app start the document picker for a result.
        walk.tap(row)
        scenario.onActivity {
            // nextStartedActivityForResult is the request the tap just made. receiveResult answers
            // that same intent with RESULT_OK and the URI as data, as the picker would.
            val started = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        // Gives the app 1.5 s to finish writing or reading the document before the result message
        // is counted.
        walk.settle(1500)
    }

    @Test
    fun anExportedWatchlistIsRestoredByImport() {
        walk.launch().use { scenario ->
            val resolver = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)
            val out = ByteArrayOutputStream()
            val exportUri = Uri.parse("content://picker/scena-backup.json")
            // Registered before the export, so the app's writes land in out.
            resolver.registerOutputStream(exportUri, out)
            walk.tap("Skip")
            // The "My list" control puts a title on the watchlist so the export holds one item.
            // Later the same control, labelled "In my list", takes it off, which the empty-list
            // message then confirms.
            walk.tap("My list")
            walk.tap("Library")
            walk.openSettingFromLibrary("Backup and restore")
            pick(scenario, "Export backup", exportUri)
            assertEquals(1, walk.count("Backup exported"))
            // Two backs leave Backup and restore and then Settings.
            walk.back(scenario)
            walk.back(scenario)
            walk.tap("Home")
            walk.tap("In my list")
            walk.tap("Library")
            // The watchlist sits below the profile card and the icon rows.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Clear list"))
            assertEquals(1, walk.count("Your list is empty"))
            // Scrolls back to the top, where the entry to the settings is reachable again.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToIndex(0)
            val importUri = Uri.parse("content://picker/picked.json")
            // Registered just before the import, so the picked document is exactly the exported
            // bytes.
            resolver.registerInputStream(importUri, ByteArrayInputStream(out.toByteArray()))
            walk.openSettingFromLibrary("Backup and restore")
            pick(scenario, "Import backup", importUri)
            assertEquals(1, walk.count("Backup imported"))
            walk.back(scenario)
            walk.back(scenario)
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Clear list"))
            // No empty-list message means the import put the item back.
            assertEquals(0, walk.count("Your list is empty"))
        }
    }
}

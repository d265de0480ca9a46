/*
 * Queries the package manager with real intents to check which of this app's activities the
 * manifest's filters match.
 */
package com.fentenex.cinema

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest routes the launcher and the app's deep links to MainActivity, and nothing else. */
@RunWith(RobolectricTestRunner::class)
class ManifestIntentsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * setPackage limits matches to this app and MATCH_ALL asks for results without platform
     * filtering. Only the activity class names are returned, for comparison.
     */
    private fun handlers(intent: Intent) =
        context.packageManager.queryIntentActivities(intent.setPackage(context.packageName), PackageManager.MATCH_ALL)
            .map { it.activityInfo.name }

    @Test
    fun launcherAndDeepLinksOpenMainActivity() {
        val main = "com.fentenex.cinema.MainActivity"
        // Exactly one activity, MainActivity, must answer the launcher intent.
        assertEquals(listOf(main), handlers(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        for (link in listOf("scena://movie/550", "scena://tv/1399/season/1/episode/2", "scena://download/7",
            "scena://downloads", "https://films.example/movie/550", "https://films.example/tv/1399")) {
            // The link serves as the failure message, so a failing case names itself. BROWSABLE is
            // added as a browser would add it.
            assertEquals(link, listOf(main), handlers(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)))
        }
    }

    @Test
    fun foreignLinksAreNotClaimed() {
        // An unhandled path on the app scheme, an unhandled path on the web host and a different
        // host must each match nothing.
        for (link in listOf("scena://settings", "https://films.example/person/3", "https://other.example/movie/550")) {
            assertTrue(link, handlers(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)).isEmpty())
        }
    }
}

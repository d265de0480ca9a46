/*
 * Launches MainActivity under Robolectric with every endpoint pointed at a closed local port. It
 * checks that the activity reaches RESUMED, gets its view model from the hand-written factory and
 * sets a Compose root as its content.
 */
package app.di

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fentenex.cinema.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun mainActivityStartsThroughTheComponents() {
        // The start loads the catalogue and checks for updates: the app's hosts point at this machine (no server listens on port 9).
        val hosts = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("scena_endpoints", Context.MODE_PRIVATE).edit()
        // The loop covers all four endpoint keys. commit writes synchronously, so the overrides
        // are in place before the activity reads them.
        for (key in listOf("base_url", "tmdb_base_url", "image_base_url", "update_base_url")) hosts.putString(key, "http://127.0.0.1:9/")
        hosts.commit()
        // use closes the scenario at the end, which tears the activity down even when an assertion
        // fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
            // onActivity runs the block on the main thread with the live activity.
            scenario.onActivity { activity ->
                // The main view model came from the hand-written factory (it takes arguments).
                assertEquals("app.navigation.UpdateViewModel", activity.getActivityViewModel().javaClass.name)
                // setContent put the compose root into the content frame.
                assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView)
            }
        }
    }
}

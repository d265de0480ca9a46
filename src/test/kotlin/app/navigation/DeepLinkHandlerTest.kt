/*
 * Runs DeepLinkHandler on a VIEW intent against a small navigation graph of four routes that
 * starts at Home. It then reads where the controller ended up and whether the finish callback ran.
 * Links in the app's own scheme and web links both map to routes built from their numeric ids.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {
    private fun open(link: String): Pair<NavHostController, Boolean> {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // Composable destinations need ComposeNavigator registered before the graph is set.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = ScenaRoute.Home) {
            composable<ScenaRoute.Home> {}
            composable<ScenaRoute.MovieDetail> {}
            composable<ScenaRoute.SeasonDetail> {}
            composable<ScenaRoute.Downloads> {}
        }
        var finished = false
        val handler = DeepLinkHandler(Intent(Intent.ACTION_VIEW, Uri.parse(link)), nav, { finished = true }, mutableStateOf(true))
        // Invoking the handler with runBlocking's scope makes its navigation finish before the
        // back stack is read.
        runBlocking { handler.invoke(this) }
        return nav to finished
    }

    @Test
    fun appAndWebLinksOpenTheirDestination() {
        val (movie, done) = open("scena://movie/42")
        assertEquals(ScenaRoute.MovieDetail(42), movie.currentBackStackEntry!!.toRoute<ScenaRoute.MovieDetail>())
        assertTrue(done)
        val season = open("https://films.example/tv/7/season/2").first
        assertEquals(ScenaRoute.SeasonDetail(7, 2), season.currentBackStackEntry!!.toRoute<ScenaRoute.SeasonDetail>())
        assertTrue(open("scena://downloads").first.currentDestination!!.hasRoute(ScenaRoute.Downloads::class))
    }

    @Test
    fun anUnknownLinkIsConsumedWithoutLeavingTheStart() {
        // A movie id that is not a number gives no route. The test expects the controller to stay
        // at Home and the finish callback to run anyway.
        val (nav, done) = open("scena://movie/abc")
        assertTrue(nav.currentDestination!!.hasRoute(ScenaRoute.Home::class) && done)
    }
}

/*
 * Builds the app's full graph from scenaNavGraph on a controller started at Home, with the flag
 * false and no-op callbacks. It checks that top-level navigation and deep links land on their
 * routes within that graph.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.ui.detail.scenaNavGraph
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import com.fentenex.cinema.presentation.navigation.navigateTopLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's graph (scenaNavGraph), at Home as the splash leaves it. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    private fun atHome(): NavHostController {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = ScenaRoute.Home) { scenaNavGraph(nav, MutableStateFlow(false), {}, {}, {}) }
        return nav
    }

    @Test
    fun aTabOfTheBottomBarOpensItsRouteAboveHome() {
        val nav = atHome()
        // What MainScreen's bar does with the tab picked.
        nav.navigateTopLevel(TopLevelDestination.SHOWS.route)
        assertTrue(nav.currentDestination!!.hasRoute(ScenaRoute.Shows::class))
        assertTrue(nav.previousBackStackEntry!!.destination.hasRoute(ScenaRoute.Home::class))
    }

    @Test
    fun aDeepLinkOpensItsRouteInTheGraph() {
        val nav = atHome()
        // A link with show 7, season 2 and episode 3 must resolve to EpisodeDetail(7, 2, 3). That
        // route exists only in this full graph, not in DeepLinkHandlerTest's small one.
        runBlocking { DeepLinkHandler(Intent(Intent.ACTION_VIEW, Uri.parse("scena://tv/7/season/2/episode/3")), nav, {}, mutableStateOf(true)).invoke(this) }
        assertEquals(ScenaRoute.EpisodeDetail(7, 2, 3), nav.currentBackStackEntry!!.toRoute<ScenaRoute.EpisodeDetail>())
    }
}

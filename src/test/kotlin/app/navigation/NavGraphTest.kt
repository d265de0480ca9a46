package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.ui.detail.scenaNavGraph
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import com.fentenex.cinema.presentation.navigation.navigateTopLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's graph (scenaNavGraph) with the bottom bar, started at Home as the splash leaves it. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var nav: NavHostController

    private fun start() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            Column {
                NavHost(nav, startDestination = ScenaRoute.Home) { scenaNavGraph(nav, MutableStateFlow(false), {}, {}, {}) }
                drawBar(TopLevelDestination.HOME, 0, { nav.navigateTopLevel(it.route) })
            }
        }
        compose.waitForIdle()
    }

    @Test
    fun aTabOfTheBottomBarOpensItsRoute() {
        start()
        compose.onNodeWithText("Shows").performClick()
        compose.waitForIdle()
        assertTrue(nav.currentDestination!!.hasRoute(ScenaRoute.Shows::class))
        // Tabs pop back to Home, so Home stays under the tab and back returns there.
        assertTrue(nav.previousBackStackEntry!!.destination.hasRoute(ScenaRoute.Home::class))
    }

    @Test
    fun aDeepLinkOpensItsRouteInTheGraph() {
        start()
        compose.runOnIdle {
            runBlocking { DeepLinkHandler(Intent(Intent.ACTION_VIEW, Uri.parse("scena://tv/7/season/2/episode/3")), nav, {}, mutableStateOf(true)).invoke(this) }
        }
        assertEquals(ScenaRoute.EpisodeDetail(7, 2, 3), nav.currentBackStackEntry!!.toRoute<ScenaRoute.EpisodeDetail>())
    }
}

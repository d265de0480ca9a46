/*
 * Renders the bottom bar on its own with Home selected and checks that tapping tabs reports each
 * tab's destination to the callback, in tap order.
 */
package app.navigation

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappingATabSelectsItsDestination() {
        val picked = mutableListOf<TopLevelDestination>()
        // The empty rule launches no activity, so one is built here and the rule inspects the
        // content set on it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { drawBar(TopLevelDestination.HOME, 2, { picked += it }) } }
        compose.onNodeWithText("Movies").performClick()
        compose.onNodeWithText("Library").performClick()
        assertEquals(listOf(TopLevelDestination.MOVIES, TopLevelDestination.LIBRARY), picked)
    }
}

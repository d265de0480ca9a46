/*
 * Renders MovieDetailContent in a Column with default ScenaDimens and a hand-built MovieDetail. It
 * checks when the original title shows and that the keywords heading is absent without keywords.
 * The movie helper fills every other field with fixed or empty values, so only the two titles vary
 * between tests.
 */
package app.moviedetail

import app.library.setThemedContent
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.theme.ScenaDimens
import com.fentenex.cinema.domain.model.MovieDetail
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The details card's rules: an original title only when it differs, and no keywords heading without keywords. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailContentTest {
    /**
     * Used as the inner rule of the chain below, after ComponentActivity is registered.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Positional arguments with the language code "fr" and every list field empty, which leaves
     * the movie with no keywords.
     */
    private fun movie(title: String, originalTitle: String) = MovieDetail(
        1, title, originalTitle, "", "", null, null, "2020-05-01", 90, 7.0, 10, 1.0, emptyList(), "Released", 0, 0, "fr",
        emptyList(), emptyList(), emptyList(), null, null, false, null, null, emptyList(), emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
    )

    @Test
    fun aDifferentOriginalTitleShowsAndNoKeywordsMeansNoKeywordsHeading() {
        compose.setThemedContent { Column { MovieDetailContent(movie("The Harbor", "Le Port"), ScenaDimens()) } }
        compose.onNodeWithText("Le Port").assertExists()
        // The language code "fr" is expected to show as "French".
        compose.onNodeWithText("French").assertExists()
        // With no keywords the heading is left out entirely rather than shown over an empty list.
        assertEquals(0, compose.onAllNodesWithText("Keywords").fetchSemanticsNodes().size)
    }

    @Test
    fun anOriginalTitleEqualToTheTitleIsNotRepeated() {
        compose.setThemedContent { Column { MovieDetailContent(movie("The Harbor", "The Harbor"), ScenaDimens()) } }
        // The label stays while the equal original title is not shown. Zero nodes with "The
        // Harbor" also means this content does not show the main title.
        compose.onNodeWithText("Original title").assertExists()
        assertEquals(0, compose.onAllNodesWithText("The Harbor").fetchSemanticsNodes().size)
    }
}

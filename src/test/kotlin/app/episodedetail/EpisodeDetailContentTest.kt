/*
 * Renders EpisodeDetailContent directly inside AppTheme from hand-built states, with no view
 * model. The action callback records into a list, so each test asserts the exact actions a tap
 * sends. The tests cover the watched toggle, Retry after a failed load, and the crew row.
 */
package app.episodedetail

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fentenex.cinema.domain.model.CrewMember
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.EpisodeDetail
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider

@RunWith(RobolectricTestRunner::class)
class EpisodeDetailContentTest {
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun showsTheEpisodeAndSendsTheWatchedToggle() {
        // The episode's crew defaults to none, so no crew heading is drawn here.
        val episode = Episode(11, 7, 1, 2, "Pilot Two", "It goes on.", null, "2020-01-01", 42, 7.5, 3)
        val state = EpisodeDetailUiState(7, "Show", 1, 2, isLoading = false, detail = EpisodeDetail(episode, emptyList(), emptyList(), emptyList()))
        val actions = mutableListOf<EpisodeDetailAction>()
        // The fourth argument receives every action. The test expects exactly one toggle from a
        // single tap.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { EpisodeDetailContent(state, SnackbarHostState(), {}, { actions += it }) } }
        compose.onNodeWithText("Pilot Two").assertExists()
        compose.onNodeWithText("Mark as watched").performClick()
        assertEquals(listOf<EpisodeDetailAction>(EpisodeDetailAction.ToggleWatchedClicked), actions)
    }

    @Test
    fun aFailedLoadOffersRetry() {
        val actions = mutableListOf<EpisodeDetailAction>()
        // Not loading and no detail is the failed-load state, which shows Retry.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { EpisodeDetailContent(EpisodeDetailUiState(7, "Show", 1, 2, isLoading = false), SnackbarHostState(), {}, { actions += it }) } }
        compose.onNodeWithText("Retry").performClick()
        assertEquals(listOf<EpisodeDetailAction>(EpisodeDetailAction.Retry), actions)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun theCrewRowShowsEachPersonOnceAndATapOpensTheirPage() {
        // DetailScreenLambda kind 5: the crew, without repeats, under its heading.
        val crew = listOf(CrewMember(5, "Ada Lens", "Director", "Directing", null, 1), CrewMember(5, "Ada Lens", "Writer", "Writing", null, 1))
        // The same person is listed twice, as director and as writer.
        val episode = Episode(11, 7, 1, 2, "Pilot Two", "It goes on.", null, "2020-01-01", 42, 7.5, 3, crew = crew)
        val state = EpisodeDetailUiState(7, "Show", 1, 2, isLoading = false, detail = EpisodeDetail(episode, emptyList(), emptyList(), emptyList()))
        val opened = mutableListOf<Int>()
        // Crew taps go to onGuestStarClick with the person's id.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { EpisodeDetailContent(state, SnackbarHostState(), {}, {}, onGuestStarClick = { opened += it }) } }
        compose.onNodeWithText("Crew").assertExists()
        // onNodeWithText needs exactly one match, so a repeated crew entry would fail here before
        // the click.
        compose.onNodeWithText("Ada Lens").performClick()
        assertEquals(listOf(5), opened)
    }
}

/*
 * Renders CollectionDetailScreen with a real CollectionDetailViewModel whose repositories are
 * reflection proxies returning fixed data: a two-film collection and one completed progress row
 * for film 2. It checks the watched counter and the completed mark. It also checks that tapping a
 * film passes its id to the open callback.
 */
package collectiondetail

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.CollectionDetailScreen
import app.data.SuccessResult
import app.repository.MovieRepository
import app.repository.WatchHistoryRepository
import app.search.GenreHolder
import app.search.WatchHistoryQuery2
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.WatchProgress
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The collection screen with its real view model: films in order, the watched count, a film opens. */
@RunWith(RobolectricTestRunner::class)
class CollectionDetailScreenTest {
    /**
     * This is not a rule by itself; the chain below runs it inside the activity registration.
     */
    private val compose = createComposeRule()

    /**
     * Robolectric's package manager must know ComponentActivity before the compose rule starts it,
     * so the registration is the outer rule and wraps the compose rule.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Builds a movie with the given id, using the title for both title fields; the other fields
     * are fixed.
     */
    private fun film(id: Int, title: String) =
        Media(id, MediaType.MOVIE, title, title, "", null, null, "2001-01-01", 7.0, 10, 1.0, emptyList(), "en", false)

    /**
     * The collection id 701 matches the collectionId handed to the view model below.
     */
    private val collection = CollectionDetail(701, "The Signal Collection", "Three films.", null, null, listOf(film(1, "First"), film(2, "Second")))

    /**
     * A dynamic proxy that implements the given interface and answers by method name only,
     * ignoring arguments. Any other call throws and fails the test, and one fake serves both
     * repository interfaces.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when (m.name) {
            "fetchCollection" -> SuccessResult(collection)
            "observeAll" -> flowOf(listOf(WatchProgress("movie_2", 2, MediaType.MOVIE, "Second", "", null, null, null, null, null, null, 1, 9, 9, true, null)))
            else -> error("unexpected ${m.name}")
        }
    } as T

    @Test
    fun showsTheFilmsWithTheWatchedCountAndOpensAFilm() {
        val vm = CollectionDetailViewModel(SavedStateHandle(mapOf("collectionId" to 701)), GenreHolder(fake(MovieRepository::class.java)), WatchHistoryQuery2(fake(WatchHistoryRepository::class.java)))
        val opened = mutableListOf<Int>()
        // The back callback does nothing, and opening a film records its id.
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { CollectionDetailScreen({}, { opened += it.id }, vm) } }
        // One of the two films has completed progress. The label has two spaces before "watched".
        compose.onNodeWithText("1 / 2  watched").assertExists()
        // The watched film carries the completed mark.
        compose.onNodeWithContentDescription("watched").assertExists()
        compose.onNodeWithText("Second").performClick()
        assertEquals(listOf(2), opened)
    }
}

/*
 * Runs the search screen end to end under Robolectric. A stub HTTP server answers catalogue calls,
 * and Retrofit clients pointed at it feed SearchHistoryRepository. An in-memory database keeps
 * recent searches, and the real view model and Compose screen sit on top. Each test builds a fresh
 * stack with showScreen and acts through the compose rule. It then checks the screen text, the
 * view model's uiState, the recent-search table through recent(), or the opened list of clicked
 * titles.
 */
package app.search2

import app.theme.AccentPalette
import app.theme.AppTheme
import app.theme.ThemeMode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.catalog.SearchHistoryRepository
import app.catalog.ToggleWatchlistUseCase
import app.data.DispatcherSet
import app.library.inMemoryDb
import app.library.waitFor
import app.library.waitForText
import app.library.withComponentActivity
import app.search.DiscoverHolder
import app.search.DiscoverPageHolder
import app.search.ObserveFavoritesUseCase
import app.search.ObserveSettingsUseCase
import app.search.RemoveRecentSearchUseCase
import app.search.SearchMediaUseCase
import app.search.SettingsFlowProvider
import app.settings2.UserSettingsRepository
import com.fentenex.cinema.data.remote.api.SearchApi
import com.fentenex.cinema.data.remote.api.TrendingApi
import com.fentenex.cinema.domain.model.Media
import interceptor.AuthInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * Port 0 lets the server pick any free port, and baseUrl() reports the actual address, so no
     * port is fixed in the test.
     */
    private val server = StubServer.fromResources().start(0)
    private val db = inMemoryDb()
    /**
     * Every media passed to onMediaClick is appended here, so tests assert on the ids of what was
     * opened, in order.
     */
    private val opened = mutableListOf<Media>()

    /** The database stays open: the view models still observe it until the process ends. */
    @After
    fun stop() = server.stop()

    /**
     * Builds the whole stack for one test and shows it. Settings from the real store feed
     * AuthInterceptor, Retrofit targets the stub's 3/ path, and the same settings object reaches
     * the view model through SettingsFlowProvider. The view model is returned so tests can read
     * uiState directly.
     */
    private fun showScreen(): SearchViewModel {
        val settings = ToggleWatchlistUseCase(UserSettingsRepository(ApplicationProvider.getApplicationContext()))
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "3/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(settings)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The repository's io dispatcher is the real Dispatchers.IO, so its work finishes on
        // another thread. That is why the tests poll with waitFor instead of asserting right after
        // an action.
        val repository = SearchHistoryRepository(
            retrofit.create(SearchApi::class.java), retrofit.create(TrendingApi::class.java), db.recentSearchDao(),
            object : DispatcherSet { override val io = Dispatchers.IO },
        )
        val viewModel = SearchViewModel(
            SearchMediaUseCase(repository), ObserveFavoritesUseCase(repository), DiscoverPageHolder(repository),
            ObserveSettingsUseCase(repository), RemoveRecentSearchUseCase(repository), DiscoverHolder(repository),
            SettingsFlowProvider(settings),
        )
        compose.setContent { AppTheme(ThemeMode.DEEP_BLACK, AccentPalette.CRIMSON) { SearchScreen(onMediaClick = { opened += it }, onPersonClick = {}, viewModel = viewModel) } }
        return viewModel
    }

    /**
     * Reads the current recent-search queries straight from the table, blocking on the first
     * emission of the DAO's flow.
     */
    private fun recent() = runBlocking { db.recentSearchDao().observeRecent().first().map { it.query } }

    @Test
    fun typedTitleShowsTheServersMatchesIsSavedAndOpens() {
        showScreen()
        compose.onNode(hasSetTextAction()).performTextInput("Harbor")
        // Typing alone shows the stub's matches but saves nothing, which is why the saved query is
        // checked only after the IME action.
        compose.waitForText("Harbor Lights")
        compose.onNodeWithText("The Silent Harbor").assertExists()

        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitFor { recent() == listOf("Harbor") }

        compose.onNodeWithText("Harbor Lights").performClick()
        // 7001 is the id the stub gives Harbor Lights, and the single click must reach
        // onMediaClick exactly once.
        assertEquals(listOf(7001), opened.map { it.id })
    }

    @Test
    fun anEmptyFieldOffersTrendingTitlesThatOpen() {
        val viewModel = showScreen()
        // Trending loads while the field is empty, so the test waits for it in uiState and then
        // finds the first card by its content description, the title.
        compose.waitFor { viewModel.uiState.value.trending.isNotEmpty() }
        val first = viewModel.uiState.value.trending.first()
        compose.onNodeWithContentDescription(first.title).performClick()
        assertEquals(listOf(first.id), opened.map { it.id })
    }

    @Test
    fun reachingTheEndOfTheResultsLoadsTheNextPage() {
        val viewModel = showScreen()
        compose.onNode(hasSetTextAction()).performTextInput("The")
        // The first page holds 20 results and the stub reports more than one page. Scrolling the
        // vertical list to index 19, its last item, must load page 2, which is seen as page 2 with
        // more than 20 results.
        compose.waitFor { viewModel.uiState.value.results.size == 20 && viewModel.uiState.value.totalPages > 1 }
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToIndex(19)
        compose.waitFor { viewModel.uiState.value.page == 2 && viewModel.uiState.value.results.size > 20 }
    }

    @Test
    fun anAdultOnlyMatchIsHiddenAndShowsTheEmptyState() {
        showScreen()
        // "The Wild Circus" is the catalogue's only adult title; the default parental setting hides it.
        compose.onNode(hasSetTextAction()).performTextInput("Circus")
        compose.waitForText("No results")
    }

    @Test
    fun recentSearchesAreRemovedOneByOneAndCleared() {
        // Seeds three recent searches before the screen is shown, with searchedAt taken from each
        // query's length.
        runBlocking { listOf("alpha", "beta", "gamma").forEach { db.recentSearchDao().insert(app.download.entity.RecentSearchEntity(query = it, searchedAt = it.length.toLong())) } }
        showScreen()
        compose.waitForText("Recent searches")
        // The unmerged tree exposes each row's Remove icon on its own, and the sibling matcher
        // picks the one in the beta row.
        compose.onNode(hasContentDescription("Remove") and hasAnySibling(hasText("beta")), useUnmergedTree = true).performClick()
        compose.waitFor { "beta" !in recent() }
        assertEquals(2, recent().size)
        compose.onNodeWithText("Clear").performClick()
        compose.waitFor { recent().isEmpty() }
        compose.waitFor { compose.onAllNodesWithText("Recent searches").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aRecentSearchReopensItsQuery() {
        runBlocking { db.recentSearchDao().insert(app.download.entity.RecentSearchEntity(query = "Harbor", searchedAt = 1)) }
        val viewModel = showScreen()
        compose.waitForText("Harbor")
        // Tapping the stored query runs it again: its results appear and uiState.query is set to
        // it.
        compose.onNodeWithText("Harbor").performClick()
        compose.waitForText("Harbor Lights")
        assertEquals("Harbor", viewModel.uiState.value.query)
    }

    @Test
    fun theFilterChipsNarrowTheResultsToShowsOrMovies() {
        showScreen()
        compose.onNode(hasSetTextAction()).performTextInput("Harbor")
        compose.waitForText("The Silent Harbor")
        // Shows hides The Silent Harbor and keeps Harbor Lights, and Movies does the reverse.
        // hasClickAction tells each chip apart from other text with the same word.
        compose.onNode(hasText("Shows") and hasClickAction()).performClick()
        compose.waitFor { compose.onAllNodesWithText("The Silent Harbor").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Harbor Lights").assertExists()
        compose.onNode(hasText("Movies") and hasClickAction()).performClick()
        compose.waitFor { compose.onAllNodesWithText("Harbor Lights").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("The Silent Harbor").assertExists()
    }

    @Test
    fun aPeopleSearchWithNoMatchShowsTheEmptyState() {
        showScreen()
        compose.onNode(hasSetTextAction()).performTextInput("Harbor")
        compose.waitForText("Harbor Lights")
        // Waiting for Harbor Lights first makes sure the title search has answered, so No results
        // comes from the People filter and not from an unfinished load.
        compose.onNode(hasText("People") and hasClickAction()).performClick()
        compose.waitForText("No results")
    }
}
